/*
 * Runs WebCenterProjectMigrator.migrate on the test workspace and project with a null service id
 * under the project migrator name. The test passes as long as migrate returns without throwing,
 * since nothing is asserted.
 */
package oracle.webcenter.internal.dt.migration;

import oracle.ide.model.ProjectMigrator;
import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.WebCenterTestCase;
import oracle.webcenter.dt.migration.MigrationContext;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Unit tests for WebCenterProjectMigrator.
 *
 */
@RunWith(value = JDevRunner.class)
public class WebCenterProjectMigratorTest extends WebCenterTestCase
{
 
  @Test
  public void testMigrate()
  {
    MigrationContext migrationCtx = new MigrationContext(mWorkspace, mProject, null, ProjectMigrator.MIGRATOR_NAME);
    WebCenterProjectMigrator migrator = new WebCenterProjectMigrator();
    migrator.migrate(migrationCtx);
  }
}
