// Stand-in for the IDE host (not the host itself): a library that a project can use.
package oracle.jdeveloper.library;

/**
 * A library, known by its name.
 */
public class JLibrary {
  private final String mName;

  /**
   * Creates a library.
   * @param name the library's name
   */
  public JLibrary(String name) {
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
