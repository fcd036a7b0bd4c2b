/*
 * Shared base for the config tests. setUp registers three configurators (the Weblogic application,
 * Weblogic and common service configurators) and an MDS ADF config writer. It then builds a
 * configuration context for service id oracle.webcenter.common over the inherited workspace and
 * project, and an AdfConfigManager from that context. Finally it finds or creates the project's
 * web app node and reads its XML context. Subclasses rely on these protected fields being filled
 * once setUp has run.
 */
package oracle.webcenter.dt.config;

import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.jdeveloper.test.JDevRunner;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.webcenter.dt.WebCenterTestCase;
import oracle.webcenter.dt.config.ear.AdfConfigWriterRegistry;
import oracle.webcenter.dt.config.ear.writer.MdsAdfConfigWriter;
import oracle.webcenter.internal.dt.config.AdfConfigManager;
import oracle.webcenter.internal.dt.config.common.CommonServiceConfigurator;
import oracle.webcenter.internal.dt.config.common.WeblogicApplicationConfigurator;
import oracle.webcenter.internal.dt.config.common.WeblogicConfigurator;

import org.junit.Before;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class WebCenterConfigTestCase extends WebCenterTestCase {

  protected ConfigurationContext mConfigCtx = null;
  protected AdfConfigManager mConfigManager = null;
  protected XmlContext mWebAppXmlContext = null;
  protected WebAppNode mWebAppNode = null;
  
  public WebCenterConfigTestCase()
  {
    super();
  }
  
  @Override
  @Before
  public void setUp() throws Exception
  {
    // The parent setup runs first. The workspace and project used below are inherited fields.
    super.setUp();

    WebCenterConfigurator webcenterConfigurator = WebCenterConfigurator.getInstance();
    webcenterConfigurator.registerConfigurator(new WeblogicApplicationConfigurator());
    webcenterConfigurator.registerConfigurator(new WeblogicConfigurator());
    webcenterConfigurator.registerConfigurator(new CommonServiceConfigurator());

    AdfConfigWriterRegistry registry = AdfConfigWriterRegistry.getInstance();
    // The writer is registered under the MDS config namespace URI.
    registry.registerConfigWriter("http://xmlns.oracle.com/adf/mds/config", new MdsAdfConfigWriter());

    mConfigCtx = new ConfigurationContext
      (mWorkspace, mProject, "oracle.webcenter.common"); 
    // The manager takes mConfigCtx, so the context must be built before this line.
    mConfigManager = new AdfConfigManager(mConfigCtx);

    mWebAppNode = WebAppNode.findOrCreateIn(mProject);
    // initWebApp reads mWebAppNode, so it must run after the node is found or created.
    initWebApp();
  }

  public void initWebApp() throws Exception
  {
    // The XML context is looked up through a new IDE Context that holds only the project and the
    // web app node; its first two arguments are null.
    mWebAppXmlContext = WebAppNode.getXmlContext(new Context(null, null, mProject, mWebAppNode));
  }
}
