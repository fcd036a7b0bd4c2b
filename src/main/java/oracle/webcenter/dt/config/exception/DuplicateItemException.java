package oracle.webcenter.dt.config.exception;

/**
 * Raised when an item is added to a list that already holds it.
 */
public class DuplicateItemException extends ConfigurationException {

  /**
   * Creates the exception.
   * @param message which item is held already
   */
  public DuplicateItemException(String message) {
    super(message);
  }
}
