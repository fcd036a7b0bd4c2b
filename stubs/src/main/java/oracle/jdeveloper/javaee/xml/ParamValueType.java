// Stand-in for the IDE host (not the host itself): a context-param or init-param element of web.xml.
package oracle.jdeveloper.javaee.xml;

import org.w3c.dom.Element;

/**
 * A context-param or init-param element.
 */
public class ParamValueType extends ElementView {
  ParamValueType(Element element) {
    super(element);
  }

  /**
   * Returns the parameter's name.
   * @return the param-name text
   */
  public String getParamName() {
    return text("param-name");
  }

  /**
   * Returns the parameter's value.
   * @return the param-value text
   */
  public String getParamValue() {
    return text("param-value");
  }
}
