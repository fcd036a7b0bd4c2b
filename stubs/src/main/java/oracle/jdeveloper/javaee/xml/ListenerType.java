// Stand-in for the IDE host (not the host itself): a listener element of web.xml.
package oracle.jdeveloper.javaee.xml;

import java.util.List;

import org.w3c.dom.Element;

/**
 * A listener element.
 */
public class ListenerType extends ElementView {
  ListenerType(Element element) {
    super(element);
  }

  /**
   * Returns the listener's class.
   * @return the listener-class text
   */
  public String getListenerClass() {
    return text("listener-class");
  }

  /**
   * Returns the listener's display names.
   * @return its display-name elements
   */
  public List<DisplayNameType> getDisplayNameList() {
    return list("display-name", DisplayNameType::new);
  }

  /**
   * Returns the listener's descriptions.
   * @return its description elements
   */
  public List<DescriptionType> getDescriptionList() {
    return list("description", DescriptionType::new);
  }
}
