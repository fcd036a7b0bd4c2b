// Stand-in for the IDE host (not the host itself): the id of a registered technology.
package oracle.ide.model;

/**
 * The id of a technology that a project can have in its scope.
 */
public class TechId {
  private final String mKey;

  TechId(String key) {
    mKey = key;
  }

  /**
   * Returns the key the technology was registered under.
   * @return the key
   */
  @Override
  public String toString() {
    return mKey;
  }
}
