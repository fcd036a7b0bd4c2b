// Stand-in for the IDE host (not the host itself): the libraries of a project.
package oracle.jdeveloper.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.ide.model.Project;
import oracle.jdeveloper.library.JLibrary;

/**
 * The library list of a project, kept for as long as the project.
 */
public class JProjectLibraries {
  private static final Map<Project, JProjectLibraries> sInstances = new WeakHashMap<Project, JProjectLibraries>();
  private final List<JLibrary> mLibraries = new ArrayList<JLibrary>();

  /**
   * Returns the libraries of a project.
   * @param project the project
   * @return its libraries, the same object on every call
   */
  public static synchronized JProjectLibraries getInstance(Project project) {
    return sInstances.computeIfAbsent(project, p -> new JProjectLibraries());
  }

  /**
   * Adds a library at the end of the list.
   * @param library the library
   */
  public synchronized void addLibrary(JLibrary library) {
    mLibraries.add(library);
  }

  /**
   * Returns the libraries.
   * @return the libraries, in the list's order
   */
  public synchronized JLibrary[] getLibraries() {
    return mLibraries.toArray(new JLibrary[0]);
  }

  /**
   * Returns the names of the libraries.
   * @return the names, in the list's order
   */
  public synchronized String[] getLibraryList() {
    return mLibraries.stream().map(JLibrary::getName).toArray(String[]::new);
  }
}
