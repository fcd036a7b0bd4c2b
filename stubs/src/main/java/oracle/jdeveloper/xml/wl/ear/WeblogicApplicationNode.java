// Stand-in for the IDE host (not the host itself): an application's weblogic-application.xml.
package oracle.jdeveloper.xml.wl.ear;

import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.Workspace;

/**
 * The node of an application's src/META-INF/weblogic-application.xml.
 */
public class WeblogicApplicationNode extends XMLSourceNode {
  private static final String NAMESPACE = "http://xmlns.oracle.com/weblogic/weblogic-application";

  /**
   * Creates a node over a weblogic-application.xml file.
   * @param url the file's URL
   */
  public WeblogicApplicationNode(URL url) {
    super(url);
  }

  /**
   * Returns the workspace's weblogic-application.xml node.
   * @param workspace the workspace
   * @return the node, or null while the file does not exist
   */
  public static WeblogicApplicationNode findInElement(Workspace workspace) {
    return find(getURL(workspace), WeblogicApplicationNode.class, WeblogicApplicationNode::new);
  }

  /**
   * Returns the workspace's weblogic-application.xml node, writing the file with an empty
   * weblogic-application root when it is missing.
   * @param workspace the workspace
   * @return the node, the same for the same workspace on every call
   * @throws java.io.UncheckedIOException when the file cannot be written
   */
  public static WeblogicApplicationNode findOrCreateInElement(Workspace workspace) {
    return findOrCreate(getURL(workspace), WeblogicApplicationNode.class, WeblogicApplicationNode::new,
                        NAMESPACE, "weblogic-application");
  }

  private static URL getURL(Workspace workspace) {
    return resolve(workspace.getURL(), "src/META-INF/weblogic-application.xml");
  }
}
