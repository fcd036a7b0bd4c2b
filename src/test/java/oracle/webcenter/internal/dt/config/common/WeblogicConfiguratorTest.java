/*
 * Checks WeblogicConfigurator. Its service id must equal "oracle.webcenter.weblogic". Configuring
 * it on the test project must leave a weblogic.xml node that references the shared library
 * oracle.webcenter.portal.wccore.view.
 */
package oracle.webcenter.internal.dt.config.common;

import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.config.WebCenterConfigTestCase;
import oracle.webcenter.dt.config.war.WeblogicWebAppNodeUtil;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Unit tests for WeblogicConfigurator
 *
 */
@RunWith(value = JDevRunner.class)
public class WeblogicConfiguratorTest extends WebCenterConfigTestCase
{
  @Test
  public void testGetService() throws Exception
  {
    WeblogicConfigurator conf = new WeblogicConfigurator();
    Assert.assertTrue(conf.getServiceId().equals("oracle.webcenter.weblogic"));
  }

  @Test
  public void testConfigureService() throws Exception
  {
    WeblogicConfigurator conf = new WeblogicConfigurator();
    // Both configureService calls share this one context, so the second call runs over what the
    // first wrote and must neither fail nor undo it.
    ConfigurationContext configCtx = new ConfigurationContext(mConfigCtx, "oracle.webcenter.weblogic");
    conf.configureService(configCtx);
    // configure again on top of the existing configuration
    conf.configureService(configCtx);

    // The descriptor and library checks go against the project from the context, not the
    // workspace.
    Assert.assertTrue("weblogic.xml does not exist", WeblogicWebAppNodeUtil.weblogicAppNodeExists(configCtx.getProject()));
    boolean sharedLibExists =
      WeblogicWebAppNodeUtil.sharedLibExists(configCtx.getProject(), "oracle.webcenter.portal.wccore.view");
    Assert.assertTrue("Shared lib oracle.webcenter.portal.wccore.view does not exist", sharedLibExists);
  }
}
