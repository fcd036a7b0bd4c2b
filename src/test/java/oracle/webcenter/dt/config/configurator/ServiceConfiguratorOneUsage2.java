/*
 * Stub configurator with a fixed service id. It counts each configureService run in the static
 * sCount and always reports isServiceUsed as false. WebCenterConfiguratorTest configures it both
 * before and after registering it.
 */
package oracle.webcenter.dt.config.configurator;

import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.config.ServiceConfigurator;

public class ServiceConfiguratorOneUsage2 extends ServiceConfigurator {
    /**
     * The field is static, so all instances share it and it keeps its value between tests unless
     * reset.
     */
    public static int sCount = 0;

    public ServiceConfiguratorOneUsage2() {
    }

    @Override
    public String getServiceId() {
        return "oracle.webcenter.dt.config.ServiceConfiguratorOneUsage2";
    }

    public boolean isServiceUsed(ConfigurationContext configCtx) {
       return false;
    }

    @Override
    protected void configureService(ConfigurationContext configCtx) throws Exception  {
       sCount++;
    }
}
