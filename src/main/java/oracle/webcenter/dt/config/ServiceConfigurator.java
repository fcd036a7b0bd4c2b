package oracle.webcenter.dt.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Configures one service of an application, after the services it depends on.
 */
public abstract class ServiceConfigurator {
  private final List<String> mDependencies = new ArrayList<String>();

  /**
   * Returns the id of the service this configures.
   * @return the service's id
   */
  public abstract String getServiceId();

  /**
   * Configures the service itself, its dependencies left aside.
   * @param configCtx the configuration context
   * @throws Exception when the service cannot be configured
   */
  protected abstract void configureService(ConfigurationContext configCtx) throws Exception;

  /**
   * Adds a service that must be configured before this one; an id held already is not added
   * again.
   * @param serviceId the id of the service depended on
   */
  public void addDependency(String serviceId) {
    if (!mDependencies.contains(serviceId)) {
      mDependencies.add(serviceId);
    }
  }

  /**
   * Configures the service once per run: first each dependency, through the configurator that
   * WebCenterConfigurator holds for it, then the service itself.
   * @param configCtx the configuration context
   * @throws IllegalStateException when no configurator is registered for a dependency
   * @throws Exception when a service cannot be configured
   */
  public void configure(ConfigurationContext configCtx) throws Exception {
    if (!configCtx.markConfigured(getServiceId())) {
      return;
    }
    for (String dependency : mDependencies) {
      WebCenterConfigurator.getInstance().configure(new ConfigurationContext(configCtx, dependency));
    }
    configureService(configCtx);
  }
}
