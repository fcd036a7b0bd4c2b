// Stand-in for the IDE host (not the host itself): a servlet element of web.xml.
package oracle.jdeveloper.javaee.xml;

import java.util.List;

import org.w3c.dom.Element;

/**
 * A servlet element.
 */
public class ServletType extends ElementView {
  ServletType(Element element) {
    super(element);
  }

  /**
   * Returns the servlet's name.
   * @return the servlet-name text
   */
  public String getServletName() {
    return text("servlet-name");
  }

  /**
   * Returns the servlet's class.
   * @return the servlet-class text
   */
  public String getServletClass() {
    return text("servlet-class");
  }

  /**
   * Returns the servlet's init parameters.
   * @return its init-param elements
   */
  public List<ParamValueType> getInitParamList() {
    return list("init-param", ParamValueType::new);
  }
}
