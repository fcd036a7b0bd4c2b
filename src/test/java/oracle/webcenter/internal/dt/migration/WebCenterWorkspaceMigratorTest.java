/*
 * Runs WebCenterWorkspaceMigrator.migrate on the test workspace and project with a null service id
 * under the workspace migrator name. The test passes only if migrate returns without throwing,
 * since it asserts nothing about the result.
 */
package oracle.webcenter.internal.dt.migration;

import oracle.ide.model.WorkspaceMigrator;
import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.WebCenterTestCase;
import oracle.webcenter.dt.migration.MigrationContext;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Unit tests for WebCenterWorkspaceMigrator.
 *
 */
@RunWith(value = JDevRunner.class)
public class WebCenterWorkspaceMigratorTest extends WebCenterTestCase
{
  @Test
  public void testMigrate()
  {
    MigrationContext migrationCtx = new MigrationContext(mWorkspace, mProject, null, WorkspaceMigrator.MIGRATOR_NAME);
    WebCenterWorkspaceMigrator migrator = new WebCenterWorkspaceMigrator();
    migrator.migrate(migrationCtx);
  }
}
