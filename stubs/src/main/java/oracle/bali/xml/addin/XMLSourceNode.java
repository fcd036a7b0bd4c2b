// Stand-in for the IDE host (not the host itself): a node over an XML file.
package oracle.bali.xml.addin;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Document;

/**
 * A node over an XML file. All nodes for one file share one model, and so one document.
 */
public class XMLSourceNode extends Node {
  private static final Map<String, XmlContext> sContexts = new HashMap<String, XmlContext>();
  private static final Map<String, XMLSourceNode> sNodes = new HashMap<String, XMLSourceNode>();

  /**
   * Creates a node over a file.
   * @param url the file's URL
   */
  public XMLSourceNode(URL url) {
    super(url);
  }

  /**
   * Returns the XML context of the node that a context holds.
   * @param context a context whose node is an XMLSourceNode
   * @return the node's XML context
   */
  public static XmlContext getXmlContext(Context context) {
    URL url = context.getNode().getURL();
    synchronized (sContexts) {
      return sContexts.computeIfAbsent(url.toString(), key -> new XmlContext(new XmlModel(url)));
    }
  }

  /**
   * Writes the node's document back to its file, as it is, making the file's folders.
   * @throws IOException when the file cannot be written
   */
  public void save() throws IOException {
    Document document = getXmlContext(new Context(this)).getModel().getDocument();
    File file = URLFileSystem.toFile(getURL());
    file.getAbsoluteFile().getParentFile().mkdirs();
    try {
      document.setXmlStandalone(true);
      TransformerFactory.newInstance().newTransformer()
        .transform(new DOMSource(document), new StreamResult(file));
    }
    catch (Exception e) {
      throw new IOException("Cannot write " + getURL(), e);
    }
  }

  /**
   * Resolves a relative path against a directory's URL.
   * @param directory the directory's URL, ending with a slash
   * @param path the relative path
   * @return the resolved URL
   */
  protected static URL resolve(URL directory, String path) {
    try {
      return new URL(directory, path);
    }
    catch (MalformedURLException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /**
   * Returns the node of a file that exists, the same node on every call.
   * @param url the file's URL
   * @param type the node's class
   * @param factory creates the node
   * @return the node, or null while the file does not exist
   */
  protected static <T extends XMLSourceNode> T find(URL url, Class<T> type, Function<URL, T> factory) {
    if (!URLFileSystem.exists(url)) {
      return null;
    }
    synchronized (sNodes) {
      XMLSourceNode node = sNodes.get(url.toString());
      if (!type.isInstance(node)) {
        node = factory.apply(url);
        sNodes.put(url.toString(), node);
      }
      return type.cast(node);
    }
  }

  /**
   * Returns the node of a file, writing the file with an empty root element when it is missing.
   * @param url the file's URL
   * @param type the node's class
   * @param factory creates the node
   * @param namespace the root element's namespace
   * @param rootName the root element's name
   * @return the node, the same on every call
   * @throws UncheckedIOException when the file cannot be written
   */
  protected static <T extends XMLSourceNode> T findOrCreate(URL url, Class<T> type, Function<URL, T> factory,
                                                            String namespace, String rootName) {
    if (!URLFileSystem.exists(url)) {
      XMLSourceNode node = factory.apply(url);
      Document document = getXmlContext(new Context(node)).getModel().getDocument();
      document.appendChild(document.createElementNS(namespace, rootName));
      try {
        node.save();
      }
      catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    return find(url, type, factory);
  }
}
