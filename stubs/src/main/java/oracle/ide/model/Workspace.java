// Stand-in for the IDE host (not the host itself): an application, that is, a directory.
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * An application: its URL is the application directory, ending with a slash.
 */
public class Workspace extends Node {
  private final List<Project> mProjects = new ArrayList<Project>();

  /**
   * Creates the workspace of an application directory.
   * @param directory the directory's URL, ending with a slash
   */
  public Workspace(URL directory) {
    super(directory);
  }

  /**
   * Adds a project to this workspace.
   * @param project the project
   */
  public void addProject(Project project) {
    if (!mProjects.contains(project)) {
      mProjects.add(project);
    }
  }
}
