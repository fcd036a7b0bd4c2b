// Stand-in for the IDE host (not the host itself): a logger over java.util.logging.
package oracle.adf.share.logging;

import java.util.logging.Logger;

/**
 * A java.util.logging logger whose messages are keys of a resource bundle.
 */
public class ADFLogger extends Logger {

  /**
   * Creates a logger.
   * @param name the logger's name
   * @param bundleName the resource bundle of its messages
   */
  protected ADFLogger(String name, String bundleName) {
    super(name, bundleName);
  }

  /**
   * Creates a logger that hands its records to the root logger.
   * @param name the logger's name
   * @param bundleName the resource bundle of its messages
   * @return the logger
   */
  public static ADFLogger createADFLogger(String name, String bundleName) {
    ADFLogger logger = new ADFLogger(name, bundleName);
    logger.setParent(Logger.getLogger(""));
    return logger;
  }
}
