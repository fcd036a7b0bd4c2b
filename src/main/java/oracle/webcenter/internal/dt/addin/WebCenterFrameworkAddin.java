package oracle.webcenter.internal.dt.addin;

import oracle.webcenter.dt.config.WebCenterConfigurator;
import oracle.webcenter.dt.config.ear.AdfConfigWriterRegistry;
import oracle.webcenter.dt.config.ear.writer.MdsAdfConfigWriter;
import oracle.webcenter.internal.dt.config.common.CommonServiceConfigurator;
import oracle.webcenter.internal.dt.config.common.WeblogicApplicationConfigurator;
import oracle.webcenter.internal.dt.config.common.WeblogicConfigurator;

/**
 * The addin that the IDE initializes when it loads this code.
 */
public class WebCenterFrameworkAddin {

    /** The namespace of the MDS configuration in adf-config.xml. */
    public static final String ADF_MDS_CONFIG_NAMESPACE = "http://xmlns.oracle.com/adf/mds/config";

    /**
     * Registers the service configurators and the MDS configuration writer.
     */
    public void initialize() {
        WebCenterConfigurator configurator = WebCenterConfigurator.getInstance();
        configurator.registerConfigurator(new WeblogicApplicationConfigurator());
        configurator.registerConfigurator(new WeblogicConfigurator());
        configurator.registerConfigurator(new CommonServiceConfigurator());
        AdfConfigWriterRegistry.getInstance().registerConfigWriter(ADF_MDS_CONFIG_NAMESPACE, new MdsAdfConfigWriter());
    }
}
