package oracle.webcenter.dt.config.exception;

/**
 * Raised when an application cannot be configured as asked.
 */
public class ConfigurationException extends Exception {

  /**
   * Creates the exception.
   * @param message what went wrong
   */
  public ConfigurationException(String message) {
    super(message);
  }

  /**
   * Creates the exception with its cause.
   * @param message what went wrong
   * @param cause the cause
   */
  public ConfigurationException(String message, Throwable cause) {
    super(message, cause);
  }
}
