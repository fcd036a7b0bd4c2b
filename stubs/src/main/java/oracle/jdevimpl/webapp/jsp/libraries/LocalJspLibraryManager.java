// Stand-in for the IDE host (not the host itself): the JSP tag libraries of a project.
package oracle.jdevimpl.webapp.jsp.libraries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.ide.model.Project;
import oracle.jdeveloper.jsp.libraries.JspLibrary;

/**
 * The JSP tag libraries of a project, kept for as long as the project.
 */
public class LocalJspLibraryManager {
  private static final Map<Project, LocalJspLibraryManager> sManagers =
    new WeakHashMap<Project, LocalJspLibraryManager>();
  private final List<JspLibrary> mLibraries = new ArrayList<JspLibrary>();

  /**
   * Returns the manager of a project.
   * @param project the project
   * @return its manager, the same on every call
   */
  public static synchronized LocalJspLibraryManager getManager(Project project) {
    return sManagers.computeIfAbsent(project, p -> new LocalJspLibraryManager());
  }

  /**
   * Adds a tag library to the project.
   * @param library the library
   */
  public synchronized void addLibrary(JspLibrary library) {
    mLibraries.add(library);
  }

  /**
   * Returns the project's tag libraries.
   * @return a copy of the libraries
   */
  public synchronized Collection<JspLibrary> getAllLibraries() {
    return new ArrayList<JspLibrary>(mLibraries);
  }
}
