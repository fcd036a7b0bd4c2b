// Stand-in for the IDE host (not the host itself): a JSP tag library.
package oracle.jdeveloper.jsp.libraries;

/**
 * A JSP tag library, known by its URI.
 */
public class JspLibrary {
  private final String mURI;

  /**
   * Creates a tag library.
   * @param uri the library's URI
   */
  public JspLibrary(String uri) {
    mURI = uri;
  }

  /**
   * Returns the library's URI.
   * @return the URI
   */
  public String getURI() {
    return mURI;
  }
}
