// Stand-in for the IDE host (not the host itself): file operations on file: URLs.
package oracle.ide.net;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * File operations on file: URLs.
 */
public class URLFileSystem {

  /**
   * Tells whether a file or directory exists.
   * @param url its URL
   * @return true when it exists
   */
  public static boolean exists(URL url) {
    return toFile(url).exists();
  }

  /**
   * Tells whether a file can be written.
   * @param url its URL
   * @return true when it exists and is writable
   */
  public static boolean canWrite(URL url) {
    return toFile(url).canWrite();
  }

  /**
   * Returns the file of a file: URL.
   * @param url the URL
   * @return the file
   */
  public static File toFile(URL url) {
    try {
      return new File(url.toURI().getPath());
    }
    catch (URISyntaxException e) {
      return new File(url.getPath());
    }
  }
}
