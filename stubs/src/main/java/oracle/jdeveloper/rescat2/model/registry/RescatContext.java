// Stand-in for the IDE host (not the host itself): the resource catalog context.
package oracle.jdeveloper.rescat2.model.registry;

/**
 * The context of the resource catalog. It holds nothing here.
 */
public class RescatContext {
  private static final RescatContext sInstance = new RescatContext();

  /**
   * Returns the context.
   * @return the one context
   */
  public static RescatContext getInstance() {
    return sInstance;
  }
}
