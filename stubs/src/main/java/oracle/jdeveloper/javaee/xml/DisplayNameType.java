// Stand-in for the IDE host (not the host itself): a display-name element of web.xml.
package oracle.jdeveloper.javaee.xml;

import org.w3c.dom.Element;

/**
 * A display-name element.
 */
public class DisplayNameType extends ElementView {
  DisplayNameType(Element element) {
    super(element);
  }

  /**
   * Returns the display name.
   * @return its text
   */
  public String getValue() {
    return value();
  }
}
