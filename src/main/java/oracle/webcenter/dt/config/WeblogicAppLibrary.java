package oracle.webcenter.dt.config;

/**
 * A shared library of the application server, referred to by its name.
 */
public class WeblogicAppLibrary {
  private final String mName;

  /**
   * Creates a shared library reference.
   * @param name the library's name
   */
  public WeblogicAppLibrary(String name) {
    mName = name;
  }

  /**
   * Returns the library's name.
   * @return the name
   */
  public String getName() {
    return mName;
  }
}
