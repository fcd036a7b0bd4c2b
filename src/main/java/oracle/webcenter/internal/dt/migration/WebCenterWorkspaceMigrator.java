package oracle.webcenter.internal.dt.migration;

import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;
import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.migration.MigrationContext;
import oracle.webcenter.internal.dt.migration.migratorimpl.MdsAS11Migrator;
import oracle.webcenter.internal.dt.resource.WebCenterDTBundle;

/**
 * Migrates an application that the IDE opens: for an application this code configures, the type
 * definitions are removed from its adf-config.xml.
 */
public class WebCenterWorkspaceMigrator
{
  private static final ADFLogger sLogger =
    ADFLogger.createADFLogger(WebCenterWorkspaceMigrator.class.getName(), WebCenterDTBundle.class.getName());

  /**
   * Migrates the application, or leaves it alone when WebCenterAppChecker does not accept it. A
   * failure is logged.
   * @param migrationCtx the migration context
   */
  public void migrate(MigrationContext migrationCtx)
  {
    try
    {
      if (new WebCenterAppChecker(migrationCtx).isWebCenterApp())
      {
        new MdsAS11Migrator().migrate(new ConfigurationContext(migrationCtx));
      }
    }
    catch (Exception e)
    {
      sLogger.log(Level.WARNING, "MIGRATION_FAILED", e);
    }
  }
}
