package oracle.webcenter.dt.config;

import java.util.HashMap;
import java.util.Map;

import oracle.webcenter.internal.dt.resource.WebCenterDTBundle;

/**
 * Holds the service configurators by service id, and configures a service through its own.
 */
public class WebCenterConfigurator {
  private static final WebCenterConfigurator sInstance = new WebCenterConfigurator();
  private final Map<String, ServiceConfigurator> mConfigurators = new HashMap<String, ServiceConfigurator>();

  /**
   * Returns the configurator.
   * @return the one instance
   */
  public static WebCenterConfigurator getInstance() {
    return sInstance;
  }

  /**
   * Registers a service configurator; it takes the place of one registered before for the same
   * service.
   * @param configurator the configurator
   */
  public synchronized void registerConfigurator(ServiceConfigurator configurator) {
    mConfigurators.put(configurator.getServiceId(), configurator);
  }

  /**
   * Configures the context's service through the configurator registered for it.
   * @param configCtx the configuration context
   * @throws IllegalStateException when no configurator is registered for the service
   * @throws Exception when a service cannot be configured
   */
  public void configure(ConfigurationContext configCtx) throws Exception {
    ServiceConfigurator configurator;
    synchronized (this) {
      configurator = mConfigurators.get(configCtx.getServiceId());
    }
    if (configurator == null) {
      throw new IllegalStateException(WebCenterDTBundle.format("NO_CONFIGURATOR", configCtx.getServiceId()));
    }
    configurator.configure(configCtx);
  }
}
