package oracle.webcenter.internal.dt.migration.migratorimpl;

import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.config.ear.writer.AdfConfigWriterUtil;
import oracle.webcenter.dt.config.ear.writer.MdsAdfConfigWriter;
import oracle.webcenter.dt.config.exception.ConfigurationException;
import oracle.webcenter.dt.utils.CommonUtils;
import oracle.webcenter.internal.dt.addin.WebCenterFrameworkAddin;
import oracle.webcenter.internal.dt.config.AdfConfigManager;

import org.w3c.dom.Element;

/**
 * Migrates the MDS configuration of an older application: its type definitions are dropped.
 */
public class MdsAS11Migrator
{
  /**
   * Removes the type definitions from the application's adf-config.xml, in a transaction, and
   * saves it. An application without adf-config.xml is left alone.
   * @param configCtx the configuration context
   * @throws ConfigurationException when adf-config.xml cannot be updated
   */
  public void migrate(ConfigurationContext configCtx) throws ConfigurationException
  {
    AdfConfigManager manager = new AdfConfigManager(configCtx);
    if (!manager.adfConfigExists())
    {
      return;
    }
    CommonUtils.editAndSave(manager.getAdfConfigNode(), "migrate_mds_config", document -> {
      Element adfMdsConfig =
        manager.getElement(document, WebCenterFrameworkAddin.ADF_MDS_CONFIG_NAMESPACE, "adf-mds-config");
      Element mdsConfig = (adfMdsConfig == null) ? null :
        AdfConfigWriterUtil.findChildElement(adfMdsConfig, "mds-config", MdsAdfConfigWriter.MDS_CONFIG_NAMESPACE);
      if (mdsConfig != null)
      {
        removeTypeDefinitions(mdsConfig);
      }
    });
  }

  /**
   * Removes the type-config child of an mds-config element.
   * @param mdsConfig the mds-config element
   */
  public void removeTypeDefinitions(Element mdsConfig)
  {
    Element typeConfig =
      AdfConfigWriterUtil.findChildElement(mdsConfig, "type-config", MdsAdfConfigWriter.MDS_CONFIG_NAMESPACE);
    if (typeConfig != null)
    {
      mdsConfig.removeChild(typeConfig);
    }
  }
}
