/*
 * Checks CommonServiceConfigurator in two tests run under JDevRunner. The first requires the
 * service id to equal "oracle.webcenter.common". The second is skipped by JUnit because of its
 * @Ignore annotation. When run, it initializes the framework addin, configures the service on the
 * inherited mConfigCtx and expects an adf-mds-config element in adf-config.xml.
 */
package oracle.webcenter.internal.dt.config.common;

import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.config.WebCenterConfigTestCase;
import oracle.webcenter.dt.utils.WebCenterAppCheckerUtils;
import oracle.webcenter.internal.dt.addin.WebCenterFrameworkAddin;

import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Unit tests for CommonServiceConfigurator
 *
 */
@RunWith(value = JDevRunner.class)
public class CommonServiceConfiguratorTest extends WebCenterConfigTestCase
{
  /**
   * Tests the common service id
   */
  @Test
  public void testGetServiceId()
  {
    CommonServiceConfigurator commonConfig = new CommonServiceConfigurator();
    // The null check runs first, so a null id is reported as an assertion failure rather than as a
    // NullPointerException from the equals call below.
    Assert.assertNotNull(commonConfig.getServiceId());
    Assert.assertTrue(commonConfig.getServiceId().equals("oracle.webcenter.common"));
  }


  @Test
  @Ignore("Fails because bug 19311073 fix no longer calls CommonServiceConfigurator " + "that configures MDS config in adf-config.xml")
  public void testConfigureService() throws Exception
  {
    WebCenterFrameworkAddin addin = new WebCenterFrameworkAddin();
    addin.initialize();

    CommonServiceConfigurator commonConfig = new CommonServiceConfigurator();
    // The context comes from WebCenterConfigTestCase. The check that follows looks in that context
    // for adf-mds-config in the ADF MDS config namespace.
    commonConfig.configureService(mConfigCtx);

    // Verify "adf-mds-config" is in adf-config.xml
   Assert.assertTrue(WebCenterAppCheckerUtils.adfConfigElementExists(mConfigCtx,
                                                                       "adf-mds-config",
                                                                       "http://xmlns.oracle.com/adf/mds/config"));
  }
}
