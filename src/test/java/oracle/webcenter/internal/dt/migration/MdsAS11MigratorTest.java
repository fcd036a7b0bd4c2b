/*
 * Checks that MdsAS11Migrator.removeTypeDefinitions drops the type-config child from the
 * mds-config element in adf-config.xml. setUp builds a configuration context and an
 * AdfConfigManager for the test workspace and project. The test copies in a prepared
 * adf-config_typedefs.xml and opens its XML model. Under the DOM write lock it runs the removal in
 * a transaction, commits and saves. It then looks the elements up again in the same document. The
 * lock is released in finally, so a failing assertion cannot leave the model locked.
 */
package oracle.webcenter.internal.dt.migration;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.WebCenterTestCase;
import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.config.ear.writer.AdfConfigWriterUtil;
import oracle.webcenter.internal.dt.config.AdfConfigManager;
import oracle.webcenter.internal.dt.migration.migratorimpl.MdsAS11Migrator;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

@RunWith(value = JDevRunner.class)
public class MdsAS11MigratorTest extends WebCenterTestCase
{
  protected ConfigurationContext mConfigCtx = null;
  protected AdfConfigManager mConfigManager = null;

  @Override
  @Before
  public void setUp() throws Exception
  {
    super.setUp();
    // The context ties the inherited workspace and project to the service id
    // oracle.webcenter.common. The manager built from it is what the test uses to find the
    // adf-config node and its elements.
    mConfigCtx = new ConfigurationContext(mWorkspace, mProject, "oracle.webcenter.common");
    mConfigManager = new AdfConfigManager(mConfigCtx);
  }

  @Test
  public void testMigrateTypeDefinitions() throws Exception
  {
    // The fixture must be copied to .adf/META-INF/adf-config.xml before getAdfConfigNode is
    // called, since that is the file the manager returns.
    addResourceToApplication("adf-config_typedefs.xml", ".adf/META-INF/adf-config.xml");

    XMLSourceNode adfConfigNode = mConfigManager.getAdfConfigNode();
    XmlModel sourceModel = XMLSourceNode.getXmlContext(new Context(adfConfigNode)).getModel();
    // migrate mds configuration in a transaction
    sourceModel.getDomModel().acquireWriteLock();
    try {
      Document sourceDoc = sourceModel.getDocument();
      // Appending the current time gives each run a distinct transaction name.
      sourceModel.startTransaction("migrate_mds_config" + System.currentTimeMillis());

      // get the "adf-mds-config" element
      Element adfMdsConfigBefore = mConfigManager.getElement(sourceDoc, "http://xmlns.oracle.com/adf/mds/config", "adf-mds-config");
      // get the "mds-config" child element
      Element mdsConfigElemBefore = AdfConfigWriterUtil.findChildElement(adfMdsConfigBefore, "mds-config", "http://xmlns.oracle.com/mds/config");
      // Confirming that mds-config exists before the removal means the later null check on
      // type-config is made against an element that really was in the fixture.
      Assert.assertNotNull(mdsConfigElemBefore);

      MdsAS11Migrator migrator = new MdsAS11Migrator();
      migrator.removeTypeDefinitions(mdsConfigElemBefore);

      // end transaction
      sourceModel.commitTransaction();
      // save writes the committed model back to the file, while the checks below still read the
      // in-memory sourceDoc.
      adfConfigNode.save();

      // verify 'typedefs' no longer exists
      Element adfMdsConfigAfter = mConfigManager.getElement(sourceDoc, "http://xmlns.oracle.com/adf/mds/config", "adf-mds-config");
      // get the "mds-config" child element
      Element mdsConfigElemAfter = AdfConfigWriterUtil.findChildElement(adfMdsConfigAfter, "mds-config", "http://xmlns.oracle.com/mds/config");
      Assert.assertNotNull(mdsConfigElemAfter);
      Element typeConfigElem = AdfConfigWriterUtil.findChildElement(mdsConfigElemAfter, "type-config", "http://xmlns.oracle.com/mds/config");
      // Null here means no type-config child in the MDS config namespace remains under mds-config.
      Assert.assertNull(typeConfigElem);
    }
    finally {
      sourceModel.getDomModel().releaseWriteLock();
    }
  }
}
