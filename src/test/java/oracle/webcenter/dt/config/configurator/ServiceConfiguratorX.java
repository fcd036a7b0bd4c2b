/*
 * Stub configurator with a fixed service id that counts each configureService run in the static
 * sCount. The dependency tests use it as the root that is configured.
 */
package oracle.webcenter.dt.config.configurator;

import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.config.ServiceConfigurator;

public class ServiceConfiguratorX extends ServiceConfigurator {
    public static int sCount = 0;

    public ServiceConfiguratorX() {
    }

    @Override
    public String getServiceId() {
        return "oracle.webcenter.dt.config.ServiceConfiguratorX";
    }
    
    /**
     * This no-argument overload only returns false. The overload taking a context matches the
     * other stubs.
     */
    public boolean isServiceUsed() {
       return false;
    }
    
    public boolean isServiceUsed(ConfigurationContext configCtx) {
       return false;
    }

    @Override
    protected void configureService(ConfigurationContext configCtx) throws Exception  {
       sCount++;
    }
}
