/*
 * Checks WebCenterAppChecker.isWebCenterApp in three states. A checker on a workspace migration
 * context for a fresh workspace answers false. The same checker answers true once
 * WeblogicApplicationConfigurator has added weblogic-application.xml. A checker on a project
 * migration context answers false even though that file now exists.
 */
package oracle.webcenter.internal.dt.migration;

import oracle.ide.model.ProjectMigrator;
import oracle.ide.model.WorkspaceMigrator;
import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.WebCenterTestCase;
import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.migration.MigrationContext;
import oracle.webcenter.internal.dt.config.common.WeblogicApplicationConfigurator;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(value = JDevRunner.class)
public class WebCenterAppCheckerTest extends WebCenterTestCase
{
  @Test
  public void testIsWebCenterApp() throws Exception
  {
    MigrationContext workspaceMigrationCtx =
      new MigrationContext(mWorkspace, mProject, "oracle.webcenter.orion.application", WorkspaceMigrator.MIGRATOR_NAME);
    WebCenterAppChecker appChecker1 = new WebCenterAppChecker(workspaceMigrationCtx);
    Assert.assertFalse(appChecker1.isWebCenterApp());

    // now add a weblogic-application.xml file
    ConfigurationContext configContext = new ConfigurationContext(workspaceMigrationCtx);
    WeblogicApplicationConfigurator weblogicConfig = new WeblogicApplicationConfigurator();
    weblogicConfig.configureService(configContext);
    // The same checker instance is reused, so isWebCenterApp reads the workspace at call time
    // rather than keeping its first answer.
    Assert.assertTrue(appChecker1.isWebCenterApp());

    // for a project migration context, WebCenterAppChecker will return false
    MigrationContext projectMigrationCtx = new MigrationContext(mWorkspace, mProject, "", ProjectMigrator.MIGRATOR_NAME);
    WebCenterAppChecker appChecker2 = new WebCenterAppChecker(projectMigrationCtx);
    // The only difference from the first context is the project migrator name and an empty service
    // id, so false here comes from the kind of migration, not a missing file.
    Assert.assertFalse(appChecker2.isWebCenterApp());
  }
}
