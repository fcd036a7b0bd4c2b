// Stand-in for the IDE host (not the host itself): a set of technologies.
package oracle.ide.model;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A set of technology ids.
 */
public class TechnologyScope {
  private final Set<TechId> mTechIds = new LinkedHashSet<TechId>();

  /**
   * Creates an empty scope.
   */
  public TechnologyScope() {
  }

  /**
   * Creates a copy of a scope.
   * @param scope the scope to copy
   */
  public TechnologyScope(TechnologyScope scope) {
    mTechIds.addAll(scope.mTechIds);
  }

  /**
   * Adds a technology.
   * @param techId the technology's id
   */
  public void add(TechId techId) {
    mTechIds.add(techId);
  }

  /**
   * Tells whether the scope holds a technology.
   * @param techId the technology's id
   * @return true when it is held
   */
  public boolean contains(TechId techId) {
    return mTechIds.contains(techId);
  }

  /**
   * Removes every technology.
   */
  public void clear() {
    mTechIds.clear();
  }

  /**
   * Tells whether the scope is empty.
   * @return true when it holds no technology
   */
  public boolean isEmpty() {
    return mTechIds.isEmpty();
  }

  /**
   * Returns the technologies held.
   * @return their ids
   */
  public TechId[] toArray() {
    return mTechIds.toArray(new TechId[0]);
  }
}
