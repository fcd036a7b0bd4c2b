/*
 * Stub configurator with a fixed service id that counts each configureService run in the static
 * sCount and reports isServiceUsed as false.
 */
package oracle.webcenter.dt.config.configurator;

import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.config.ServiceConfigurator;

/**
 * Z is a direct dependency of X in the two-level test and a dependency of Y in the three-level
 * test.
 */
public class ServiceConfiguratorZ extends ServiceConfigurator {
    public static int sCount = 0;

    public ServiceConfiguratorZ() {
    }

    @Override
    public String getServiceId() {
        return "oracle.webcenter.dt.config.ServiceConfiguratorZ";
    }

    public boolean isServiceUsed(ConfigurationContext configCtx) {
       return false;
    }

    @Override
    protected void configureService(ConfigurationContext configCtx) throws Exception  {
       sCount++;
    }
}
