// Stand-in for the IDE host (not the host itself): the technologies the IDE knows.
package oracle.ide.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The technologies registered with the IDE, by key.
 */
public class TechnologyRegistry {
  private static final TechnologyRegistry sInstance = new TechnologyRegistry();
  private final Map<String, TechId> mTechIds = new HashMap<String, TechId>();

  /**
   * Returns the registry.
   * @return the one registry
   */
  public static TechnologyRegistry getInstance() {
    return sInstance;
  }

  /**
   * Registers a technology; a key already registered keeps its id.
   * @param key the technology's key
   * @param name its display name
   * @param description its description
   * @return the technology's id
   */
  public synchronized TechId registerTechnology(String key, String name, String description) {
    TechId techId = mTechIds.get(key);
    if (techId == null) {
      techId = new TechId();
      mTechIds.put(key, techId);
    }
    return techId;
  }

  /**
   * Returns the id of a registered technology.
   * @param key the technology's key
   * @return its id, or null for a key never registered
   */
  public synchronized TechId getTechId(String key) {
    return mTechIds.get(key);
  }
}
