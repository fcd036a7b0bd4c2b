// Stand-in for the IDE host (not the host itself): a project's web.xml.
package oracle.jdeveloper.xml.j2ee.war;

import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.Project;

/**
 * The node of a project's WEB-INF/web.xml.
 */
public class WebAppNode extends XMLSourceNode {
  private static final String NAMESPACE = "http://java.sun.com/xml/ns/javaee";

  /**
   * Creates a node over a web.xml file.
   * @param url the file's URL
   */
  public WebAppNode(URL url) {
    super(url);
  }

  /**
   * Returns the project's web.xml node, writing the file with an empty web-app root when it is
   * missing.
   * @param project the project
   * @return the node, the same for the same project on every call
   * @throws java.io.UncheckedIOException when the file cannot be written
   */
  public static WebAppNode findOrCreateIn(Project project) {
    return findOrCreate(getURL(project), WebAppNode.class, WebAppNode::new, NAMESPACE, "web-app");
  }

  /**
   * Returns the project's web.xml node.
   * @param project the project
   * @return the node, or null while the file does not exist
   */
  public static WebAppNode findIn(Project project) {
    return find(getURL(project), WebAppNode.class, WebAppNode::new);
  }

  private static URL getURL(Project project) {
    return resolve(project.getURL(), "WEB-INF/web.xml");
  }
}
