// Stand-in for the IDE host (not the host itself): a node of the IDE's model, located by a URL.
package oracle.ide.model;

import java.net.URL;

/**
 * A node of the IDE model: a file or a directory, located by its URL.
 */
public abstract class Node {
  private final URL mURL;

  /**
   * Creates a node for a URL.
   * @param url the node's location
   */
  protected Node(URL url) {
    mURL = url;
  }

  /**
   * Returns the node's location.
   * @return the node's URL
   */
  public URL getURL() {
    return mURL;
  }
}
