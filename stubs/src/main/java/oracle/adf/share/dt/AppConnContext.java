// Stand-in for the IDE host (not the host itself): the application connections context.
package oracle.adf.share.dt;

/**
 * The context of the application's connections. It holds nothing here.
 */
public class AppConnContext {
  private static final AppConnContext sInstance = new AppConnContext();

  /**
   * Returns the context.
   * @return the one context
   */
  public static AppConnContext getInstance() {
    return sInstance;
  }
}
