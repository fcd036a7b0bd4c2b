// Stand-in for the IDE host (not the host itself): the base of the read views of web.xml elements.
package oracle.jdeveloper.javaee.xml;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A read view of one element, with its children found by local name.
 */
abstract class ElementView {
  private final Element mElement;

  ElementView(Element element) {
    mElement = element;
  }

  /**
   * Returns views of the child elements of a name, in document order.
   */
  <T> List<T> list(String childName, Function<Element, T> view) {
    List<T> list = new ArrayList<T>();
    for (Node child = mElement.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof Element && childName.equals(child.getLocalName())) {
        list.add(view.apply((Element) child));
      }
    }
    return list;
  }

  /**
   * Returns the trimmed texts of the child elements of a name.
   */
  List<String> texts(String childName) {
    return list(childName, child -> child.getTextContent().trim());
  }

  /**
   * Returns the trimmed text of the first child element of a name, or null.
   */
  String text(String childName) {
    List<String> texts = texts(childName);
    return texts.isEmpty() ? null : texts.get(0);
  }

  /**
   * Returns the element's own trimmed text.
   */
  String value() {
    return mElement.getTextContent().trim();
  }
}
