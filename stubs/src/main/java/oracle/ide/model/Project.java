// Stand-in for the IDE host (not the host itself): a project, that is, a directory.
package oracle.ide.model;

import java.net.URL;

import oracle.ide.net.URLFileSystem;

/**
 * A project: its URL is the project directory, ending with a slash.
 */
public class Project extends Node {

  /**
   * Creates the project of a directory.
   * @param directory the directory's URL, ending with a slash
   */
  public Project(URL directory) {
    super(directory);
  }

  /**
   * Returns the project directory.
   * @return the directory's path
   */
  public String getBaseDirectory() {
    return URLFileSystem.toFile(getURL()).getPath();
  }
}
