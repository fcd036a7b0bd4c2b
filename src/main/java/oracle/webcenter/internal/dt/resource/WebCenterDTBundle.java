package oracle.webcenter.internal.dt.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The messages of the design-time code.
 */
public class WebCenterDTBundle extends ListResourceBundle {
  private static final Object[][] sContents = {
    { "NO_CONFIGURATOR", "No configurator is registered for the service {0}." },
    { "NO_CONFIG_WRITER", "No configuration writer is registered for the namespace {0}." },
    { "SOURCE_PATH_NOT_STRING", "The entry sourcePath must be a String path, not {0}." },
    { "SOURCE_NOT_FOUND", "No resource is found at {0}." },
    { "SOURCE_NOT_READ", "The resource {0} cannot be read." },
    { "ATTRIBUTE_CONFLICT", "The attribute {0} holds {1}, not {2}." },
    { "DUPLICATE_ITEM", "The item is held already." },
    { "TECHNOLOGY_NOT_REGISTERED", "No technology is registered for the key {0}." },
    { "FILE_NOT_UPDATED", "The file {0} cannot be updated." },
    { "MIGRATION_FAILED", "The application could not be migrated." }
  };

  @Override
  protected Object[][] getContents() {
    return sContents;
  }

  /**
   * Returns a message of this bundle with its arguments filled in.
   * @param key the message's key
   * @param arguments the arguments
   * @return the message
   */
  public static String format(String key, Object... arguments) {
    String pattern = ResourceBundle.getBundle(WebCenterDTBundle.class.getName()).getString(key);
    return MessageFormat.format(pattern, arguments);
  }
}
