package oracle.webcenter.internal.dt.migration;

import oracle.ide.model.WorkspaceMigrator;
import oracle.webcenter.dt.config.ear.util.WeblogicAppUtil;
import oracle.webcenter.dt.migration.MigrationContext;

/**
 * Tells whether a migration is that of an application this code configures.
 */
public class WebCenterAppChecker
{
  private final MigrationContext mMigrationCtx;

  /**
   * Creates the checker of a migration.
   * @param migrationCtx the migration context
   */
  public WebCenterAppChecker(MigrationContext migrationCtx)
  {
    mMigrationCtx = migrationCtx;
  }

  /**
   * Tells, from the files as they are now, whether the migration is a workspace migration of an
   * application whose weblogic-application.xml refers to one of this code's shared libraries.
   * @return true for such an application
   */
  public boolean isWebCenterApp()
  {
    return WorkspaceMigrator.MIGRATOR_NAME.equals(mMigrationCtx.getMigratorName()) &&
      WeblogicAppUtil.webCenterSharedLibExists(mMigrationCtx.getWorkspace());
  }
}
