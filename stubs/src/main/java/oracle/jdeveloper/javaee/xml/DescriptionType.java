// Stand-in for the IDE host (not the host itself): a description element of web.xml.
package oracle.jdeveloper.javaee.xml;

import org.w3c.dom.Element;

/**
 * A description element.
 */
public class DescriptionType extends ElementView {
  DescriptionType(Element element) {
    super(element);
  }

  /**
   * Returns the description.
   * @return its text
   */
  public String getValue() {
    return value();
  }
}
