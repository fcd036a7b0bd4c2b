// Stand-in for the IDE host (not the host itself): the XML parser's node factory.
package oracle.xml.parser.v2;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Creates DOM elements. All elements of one factory share one owner document, so they can be
 * appended to each other.
 */
public class NodeFactory {
  private final Document mDocument;

  /**
   * Creates a factory with a new, empty owner document.
   */
  public NodeFactory() {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      mDocument = factory.newDocumentBuilder().newDocument();
    }
    catch (ParserConfigurationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Creates an element in no namespace.
   * @param name the element's name
   * @return the element
   */
  public Element createElement(String name) {
    return mDocument.createElementNS(null, name);
  }

  /**
   * Creates an element in a namespace.
   * @param name the element's local name
   * @param prefix its prefix, or null or empty for none
   * @param namespaceURI its namespace
   * @return the element
   */
  public Element createElementNS(String name, String prefix, String namespaceURI) {
    String qualifiedName = (prefix == null || prefix.isEmpty()) ? name : prefix + ":" + name;
    return mDocument.createElementNS(namespaceURI, qualifiedName);
  }
}
