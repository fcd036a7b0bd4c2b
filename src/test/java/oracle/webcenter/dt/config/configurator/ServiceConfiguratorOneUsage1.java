/*
 * Stub configurator with a fixed service id. It counts each configureService run in the static
 * sCount and always reports isServiceUsed as false. ServiceConfiguratorTest names it as a
 * dependency without registering it.
 */
package oracle.webcenter.dt.config.configurator;

import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.config.ServiceConfigurator;

public class ServiceConfiguratorOneUsage1 extends ServiceConfigurator {
    public static int sCount = 0;

    public ServiceConfiguratorOneUsage1() {
    }

    @Override
    public String getServiceId() {
        return "oracle.webcenter.dt.config.ServiceConfiguratorOneUsage1";
    }

    public boolean isServiceUsed(ConfigurationContext configCtx) {
       return false;
    }

    @Override
    protected void configureService(ConfigurationContext configCtx) throws Exception  {
       sCount++;
    }
}
