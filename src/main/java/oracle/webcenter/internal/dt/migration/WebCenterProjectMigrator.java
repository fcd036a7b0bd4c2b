package oracle.webcenter.internal.dt.migration;

import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;
import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.config.WebCenterConfigurator;
import oracle.webcenter.dt.config.ear.util.WeblogicAppUtil;
import oracle.webcenter.dt.migration.MigrationContext;
import oracle.webcenter.internal.dt.config.common.CommonServiceConfigurator;
import oracle.webcenter.internal.dt.resource.WebCenterDTBundle;

/**
 * Migrates a project that the IDE opens: a project of an application this code configures gets
 * the common service configured.
 */
public class WebCenterProjectMigrator
{
  private static final ADFLogger sLogger =
    ADFLogger.createADFLogger(WebCenterProjectMigrator.class.getName(), WebCenterDTBundle.class.getName());

  /**
   * Configures the common service on the project when its workspace refers to one of this code's
   * shared libraries; otherwise leaves it alone. A failure is logged.
   * @param migrationCtx the migration context
   */
  public void migrate(MigrationContext migrationCtx)
  {
    try
    {
      if (WeblogicAppUtil.webCenterSharedLibExists(migrationCtx.getWorkspace()))
      {
        WebCenterConfigurator.getInstance().configure(
          new ConfigurationContext(migrationCtx.getWorkspace(), migrationCtx.getProject(),
                                   CommonServiceConfigurator.SERVICE_ID));
      }
    }
    catch (Exception e)
    {
      sLogger.log(Level.WARNING, "MIGRATION_FAILED", e);
    }
  }
}
