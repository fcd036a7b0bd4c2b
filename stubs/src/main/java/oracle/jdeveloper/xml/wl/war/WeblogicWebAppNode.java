// Stand-in for the IDE host (not the host itself): a project's weblogic.xml.
package oracle.jdeveloper.xml.wl.war;

import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.Project;

/**
 * The node of a project's WEB-INF/weblogic.xml.
 */
public class WeblogicWebAppNode extends XMLSourceNode {
  private static final String NAMESPACE = "http://xmlns.oracle.com/weblogic/weblogic-web-app";

  /**
   * Creates a node over a weblogic.xml file.
   * @param url the file's URL
   */
  public WeblogicWebAppNode(URL url) {
    super(url);
  }

  /**
   * Returns the project's weblogic.xml node, writing the file with an empty weblogic-web-app root
   * when it is missing.
   * @param project the project
   * @return the node, the same for the same project on every call
   * @throws java.io.UncheckedIOException when the file cannot be written
   */
  public static WeblogicWebAppNode findOrCreateIn(Project project) {
    return findOrCreate(getURL(project), WeblogicWebAppNode.class, WeblogicWebAppNode::new, NAMESPACE,
                        "weblogic-web-app");
  }

  /**
   * Returns the project's weblogic.xml node.
   * @param project the project
   * @return the node, or null while the file does not exist
   */
  public static WeblogicWebAppNode findIn(Project project) {
    return find(getURL(project), WeblogicWebAppNode.class, WeblogicWebAppNode::new);
  }

  private static URL getURL(Project project) {
    return resolve(project.getURL(), "WEB-INF/weblogic.xml");
  }
}
