/*
 * Runs the workspace and project migrators twice each, first on an application whose
 * weblogic-application.xml has no shared library of this code, where both leave things alone, then
 * after one is added, where both act. Each migrator catches and logs its own failures, so results
 * are checked on the saved adf-config.xml and the project's library list, not by exceptions.
 */
package oracle.webcenter.internal.dt.migration;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.model.ProjectMigrator;
import oracle.ide.model.WorkspaceMigrator;
import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.WebCenterTestCase;
import oracle.webcenter.dt.config.WeblogicAppLibrary;
import oracle.webcenter.dt.config.ear.util.WeblogicAppUtil;
import oracle.webcenter.dt.migration.MigrationContext;
import oracle.webcenter.dt.utils.WebCenterAppCheckerUtils;
import oracle.webcenter.internal.dt.addin.WebCenterFrameworkAddin;
import oracle.webcenter.internal.dt.config.common.CommonServiceConfigurator;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Runs the workspace and project migrators on an application, before and after its
 * weblogic-application.xml refers to a shared library of this code.
 */
@RunWith(JDevRunner.class)
public class WebCenterMigrationTest extends WebCenterTestCase
{
  @Test
  public void testWorkspaceMigratorRemovesTypeDefinitions() throws Exception
  {
    addResourceToApplication("adf-config_typedefs.xml", ".adf/META-INF/adf-config.xml");
    // WebCenterAppChecker accepts only this migrator name, so the context must carry it for the
    // workspace migrator to act.
    MigrationContext migrationCtx = new MigrationContext(mWorkspace, mProject, null, WorkspaceMigrator.MIGRATOR_NAME);

    new WebCenterWorkspaceMigrator().migrate(migrationCtx);
    // No shared library yet, so the checker rejects the application and type-config stays.
    Assert.assertEquals(1, countInSavedAdfConfig("type-config"));

    WeblogicAppUtil.addSharedLib(mWorkspace, new WeblogicAppLibrary("oracle.webcenter.framework"));
    new WebCenterWorkspaceMigrator().migrate(migrationCtx);
    Assert.assertEquals(0, countInSavedAdfConfig("type-config"));
    // Only type-config is removed, so cust-config in the same mds-config stays.
    Assert.assertEquals(1, countInSavedAdfConfig("cust-config"));
  }

  @Test
  public void testProjectMigratorConfiguresCommonService() throws Exception
  {
    // Registers CommonServiceConfigurator and the two configurators it depends on, so the project
    // migrator's configure call has something to run.
    new WebCenterFrameworkAddin().initialize();
    MigrationContext migrationCtx = new MigrationContext(mWorkspace, mProject, null, ProjectMigrator.MIGRATOR_NAME);

    // The project migrator ignores the migrator name and checks only the shared library.
    new WebCenterProjectMigrator().migrate(migrationCtx);
    Assert.assertFalse(WebCenterAppCheckerUtils.libExists(mProject, CommonServiceConfigurator.WEBCENTER_LIBS[0]));

    WeblogicAppUtil.addSharedLib(mWorkspace, new WeblogicAppLibrary("oracle.webcenter.framework"));
    new WebCenterProjectMigrator().migrate(migrationCtx);
    for (String library : CommonServiceConfigurator.WEBCENTER_LIBS)
    {
      Assert.assertTrue(library, WebCenterAppCheckerUtils.libExists(mProject, library));
    }
  }

  /**
   * Counts the elements of a local name in the MDS namespace of adf-config.xml as saved on disk.
   */
  private int countInSavedAdfConfig(String name) throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Without namespace awareness, getElementsByTagNameNS would match nothing and every count
    // would be 0.
    factory.setNamespaceAware(true);
    File adfConfig = new File(mProject.getBaseDirectory(), ".adf/META-INF/adf-config.xml");
    return factory.newDocumentBuilder().parse(adfConfig)
      .getElementsByTagNameNS("http://xmlns.oracle.com/mds/config", name).getLength();
  }
}
