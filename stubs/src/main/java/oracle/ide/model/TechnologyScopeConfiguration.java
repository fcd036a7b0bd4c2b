// Stand-in for the IDE host (not the host itself): the technology scope of a project.
package oracle.ide.model;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The technology scope of a project, kept for as long as the project.
 */
public class TechnologyScopeConfiguration {
  private static final Map<Project, TechnologyScopeConfiguration> sInstances =
    new WeakHashMap<Project, TechnologyScopeConfiguration>();
  private TechnologyScope mScope = new TechnologyScope();

  /**
   * Returns the configuration of a project.
   * @param project the project
   * @return its configuration, the same on every call
   */
  public static synchronized TechnologyScopeConfiguration getInstance(Project project) {
    return sInstances.computeIfAbsent(project, p -> new TechnologyScopeConfiguration());
  }

  /**
   * Returns a copy of the project's scope.
   * @return the scope
   */
  public synchronized TechnologyScope getTechnologyScope() {
    return new TechnologyScope(mScope);
  }

  /**
   * Stores a copy of a scope as the project's scope.
   * @param scope the new scope
   */
  public synchronized void setTechnologyScope(TechnologyScope scope) {
    mScope = new TechnologyScope(scope);
  }
}
