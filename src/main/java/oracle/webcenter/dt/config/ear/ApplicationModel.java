package oracle.webcenter.dt.config.ear;

import java.util.Map;

import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.config.ear.writer.AbstractConfigWriter;
import oracle.webcenter.dt.config.exception.ConfigurationException;
import oracle.webcenter.dt.utils.CommonUtils;
import oracle.webcenter.internal.dt.config.AdfConfigManager;
import oracle.webcenter.internal.dt.resource.WebCenterDTBundle;

import org.w3c.dom.Element;

/**
 * Updates the application's adf-config.xml.
 */
public class ApplicationModel {

    /**
     * Merges configuration into an element of adf-config.xml, through the writer registered for
     * the element's namespace, and saves the file. adf-config.xml is created when it is missing.
     * 
     * @param configCtx the configuration context
     * @param namespace the element's namespace
     * @param prefix its prefix
     * @param elementName its local name
     * @param configMap the configuration, as the writer reads it
     * @throws ConfigurationException when no writer is registered for the namespace, or the
     *         configuration cannot be merged or saved; the document is then left as it was
     */
    public void updateConfiguration(ConfigurationContext configCtx, String namespace, String prefix,
                                    String elementName, Map<String, ?> configMap) throws ConfigurationException {
        AbstractConfigWriter writer = AdfConfigWriterRegistry.getInstance().getConfigWriter(namespace);
        if (writer == null) {
            throw new ConfigurationException(WebCenterDTBundle.format("NO_CONFIG_WRITER", namespace));
        }
        AdfConfigManager manager = new AdfConfigManager(configCtx);
        if (!manager.adfConfigExists()) {
            manager.createAdfConfig();
        }
        CommonUtils.editAndSave(manager.getAdfConfigNode(), "update_adf_config", document -> {
            Element currentConfig = manager.getElement(document, namespace, elementName);
            Element newConfig =
                writer.mergeADFConfiguration(configCtx, namespace, prefix, elementName, currentConfig, configMap);
            manager.addOrUpdateElement(document, namespace, prefix, currentConfig, newConfig);
        });
    }
}
