package oracle.webcenter.internal.dt.config.common;

import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.config.WebCenterConfigTestCase;
import oracle.webcenter.dt.config.ear.util.WeblogicAppUtil;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Unit tests for WeblogicApplicationConfigurator
 *
 */
@RunWith(value = JDevRunner.class)
public class WeblogicApplicationConfiguratorTest extends WebCenterConfigTestCase
{
  /**
   * Tests the weblogic application service id
   *
   * @throws Exception
   */
  @Test
  public void testGetService() throws Exception
  {
    // The id must equal the one passed to ConfigurationContext in testConfigureService, or the
    // context and configurator would refer to different services.
    WeblogicApplicationConfigurator conf = new WeblogicApplicationConfigurator();
    Assert.assertTrue(conf.getServiceId().equals("oracle.webcenter.weblogic.application"));
  }

  /**
   * Unit tests to check if the weblogic application service has been configured
   *
   * @throws Exception
   */
  @Test
  public void testConfigureService() throws Exception
  {
    WeblogicApplicationConfigurator conf = new WeblogicApplicationConfigurator();
    ConfigurationContext configCtx = new ConfigurationContext(mConfigCtx, "oracle.webcenter.weblogic.application");
    // A second run on an existing weblogic-application.xml must not throw and must leave the
    // shared library in place.
    conf.configureService(configCtx);
    // configure again on top of the existing configuration
    conf.configureService(configCtx);

    // weblogic-application.xml belongs to the workspace, so both checks go through getWorkspace.
    Assert.assertTrue("weblogic-application.xml does not exist", WeblogicAppUtil.weblogicAppNodeExists(configCtx.getWorkspace()));
    boolean sharedLibExists = WeblogicAppUtil.sharedLibExists(configCtx.getWorkspace(), "oracle.webcenter.portal.wccore");
    Assert.assertTrue("Shared lib oracle.webcenter.portal.wccore does not exist", sharedLibExists);
  }
}
