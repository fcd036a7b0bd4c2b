package oracle.webcenter.dt.config.exception;

/**
 * Raised when a configuration already holds another value than the one to be written.
 */
public class InconsistentConfigurationException extends ConfigurationException {

  /**
   * Creates the exception.
   * @param message what is inconsistent
   */
  public InconsistentConfigurationException(String message) {
    super(message);
  }
}
