/*
 * Tests the WebCenterConfigurator returned by getInstance. It checks that the instance is non-null
 * and that registering the same configurators twice does not throw. It also checks that
 * configuring by context fails until a configurator for the context's service id is registered.
 * After registration, the first configure runs the OneUsage2 stub once, and a second configure
 * leaves its static count at 1.
 */
package oracle.webcenter.dt.config;

import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.config.configurator.ServiceConfiguratorOneUsage2;
import oracle.webcenter.dt.config.configurator.ServiceConfiguratorX;
import oracle.webcenter.dt.config.configurator.ServiceConfiguratorY;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class WebCenterConfiguratorTest extends WebCenterConfigTestCase {

  public WebCenterConfiguratorTest() 
  {
    super();
  }

  @Test
  public void testGetInstance() throws Exception {
     {
          WebCenterConfigurator webcenterConfig = WebCenterConfigurator.getInstance();
          // Only non-null is checked; nothing else about the instance is asserted.
          Assert.assertNotNull(webcenterConfig);
     }
  }
  
  @Test
  public void testRegisterConfigurator() throws Exception {
     {
          WebCenterConfigurator webcenterConfig = WebCenterConfigurator.getInstance();
          ServiceConfigurator serviceConfX = new ServiceConfiguratorX();
          ServiceConfigurator serviceConfY = new ServiceConfiguratorY();
          webcenterConfig.registerConfigurator(serviceConfX);
          webcenterConfig.registerConfigurator(serviceConfY);

          // X and Y are registered a second time. Nothing is asserted, so the test passes as long
          // as no exception is thrown.
          webcenterConfig.registerConfigurator(serviceConfX);
          webcenterConfig.registerConfigurator(serviceConfY);
     }
  }
  
  @Test
  public void testConfigureUsingConfigContext() throws Exception {
     {
          WebCenterConfigurator webcenterConfig = WebCenterConfigurator.getInstance();
          ServiceConfigurator serviceConf = new ServiceConfiguratorOneUsage2();
          // The context's service id is taken from the stub, so the context names the OneUsage2
          // service.
          ConfigurationContext configCtx = new ConfigurationContext (mWorkspace, mProject, serviceConf.getServiceId()) ;
          try {
             // Nothing has been registered under this id yet in this test, so configure is
             // expected to throw IllegalStateException.
             webcenterConfig.configure(configCtx);
             Assert.fail("Expected IllegalStateException not raised");
          } catch (IllegalStateException e) {
            System.out.println("Expected IllegalStateException raised");
          }

          // Register the configurator
          webcenterConfig.registerConfigurator(serviceConf);
          ServiceConfiguratorX.sCount = 0;
          webcenterConfig.configure(configCtx) ;
          // After registration, the first configure is expected to run the stub's configureService
          // once.
          Assert.assertEquals(ServiceConfiguratorOneUsage2.sCount, 1);
          webcenterConfig.configure(configCtx) ;
          // The count should still be 1 since the call to configure will be a noop
          Assert.assertEquals(ServiceConfiguratorOneUsage2.sCount, 1);
     }
  }
}
