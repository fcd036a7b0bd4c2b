/*
 * Exercises ServiceConfigurator through the stub configurators X, Y, Z and OneUsage1, each of
 * which counts its configureService runs in a static sCount field. Dependencies are added by
 * service id. The configurators are registered with the WebCenterConfigurator from getInstance,
 * and then configure is called on X. The counters show how many times each configureService ran.
 * Because sCount is static, tests that check counts first reset it to zero so values left by other
 * tests do not leak in.
 */
package oracle.webcenter.dt.config;

import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.config.configurator.ServiceConfiguratorOneUsage1;
import oracle.webcenter.dt.config.configurator.ServiceConfiguratorX;
import oracle.webcenter.dt.config.configurator.ServiceConfiguratorY;
import oracle.webcenter.dt.config.configurator.ServiceConfiguratorZ;

import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class ServiceConfiguratorTest extends WebCenterConfigTestCase {

  public ServiceConfiguratorTest() 
  {
    super();
  }

  @Test
  public void testGetServiceId() throws Exception {
     {
          ServiceConfigurator serviceConf = new ServiceConfiguratorX();
          // The expected id is the fixed string returned by the stub's getServiceId override. It
          // is not derived from the stub's package, which is
          // oracle.webcenter.dt.config.configurator.
          Assert.assertTrue(serviceConf.getServiceId().equals("oracle.webcenter.dt.config.ServiceConfiguratorX"));
     }
  }

  //Ignoring the test since it tests the protected method configureService. 
  @Test
  @Ignore("Fails because it accesses a protected method in ServiceConfigurator")
  public void testConfigureService () throws Exception {
     {
          ServiceConfigurator serviceConf = new ServiceConfiguratorX();
          // Resetting the static counter makes the later expected counts of 1 and 2 independent of
          // earlier tests.
          ServiceConfiguratorX.sCount = 0;
          serviceConf.configureService(mConfigCtx);
          Assert.assertEquals(ServiceConfiguratorX.sCount, 1);
          serviceConf.configureService(mConfigCtx);
          Assert.assertEquals(ServiceConfiguratorX.sCount, 2);
     }
  }
  
  @Test
  public void testAddDependency () throws Exception {
     {
          ServiceConfigurator serviceConfX = new ServiceConfiguratorX();
          ServiceConfigurator serviceConfY = new ServiceConfiguratorY();
          ServiceConfigurator serviceConfZ = new ServiceConfiguratorZ();
          // Y and Z are each added twice, so addDependency receives duplicate ids. Nothing is
          // asserted, so the test passes as long as no exception is thrown.
          serviceConfX.addDependency(serviceConfY.getServiceId());
          serviceConfX.addDependency(serviceConfZ.getServiceId());
          serviceConfX.addDependency(serviceConfY.getServiceId());
          serviceConfX.addDependency(serviceConfZ.getServiceId());
     }
  }

  @Test
  public void testConfigureWithUnregisteredServConf () throws Exception {
     {
          ServiceConfigurator serviceConfX = new ServiceConfiguratorX();
          ServiceConfigurator serviceConfOneUsage1 = new ServiceConfiguratorOneUsage1();
          // OneUsage1 is named as a dependency but is not registered in this test, so configure on
          // X is expected to throw IllegalStateException.
          serviceConfX.addDependency(serviceConfOneUsage1.getServiceId());
          try {
            serviceConfX.configure(mConfigCtx);
            Assert.fail("Expected IllegalStateException not raised");
          } catch (IllegalStateException e) {
            System.out.println("Expected IllegalStateException raised");
          }
     }
  }

  @Test
  public void testConfigureWith2LevelDependency () throws Exception {
     {
          ServiceConfigurator serviceConfX = new ServiceConfiguratorX();
          ServiceConfigurator serviceConfY = new ServiceConfiguratorY();
          ServiceConfigurator serviceConfZ = new ServiceConfiguratorZ();
          // All three counters are reset because values from other tests would otherwise remain in
          // the static fields.
          ServiceConfiguratorX.sCount = 0; 
          ServiceConfiguratorY.sCount = 0;
          ServiceConfiguratorZ.sCount = 0;

          // X depends directly on both Y and Z, giving a tree of depth two rooted at X.
          serviceConfX.addDependency(serviceConfY.getServiceId());
          serviceConfX.addDependency(serviceConfZ.getServiceId());

          WebCenterConfigurator webcenterConf = WebCenterConfigurator.getInstance();
          webcenterConf.registerConfigurator(serviceConfX);
          webcenterConf.registerConfigurator(serviceConfY);
          webcenterConf.registerConfigurator(serviceConfZ);

          // Configuring only X is expected to run configureService once each for X, Y and Z. Each
          // dependency is therefore reached through the root call, and none runs twice.
          serviceConfX.configure(mConfigCtx);
          Assert.assertEquals(ServiceConfiguratorX.sCount, 1);
          Assert.assertEquals(ServiceConfiguratorY.sCount, 1);
          Assert.assertEquals(ServiceConfiguratorZ.sCount, 1);

     }
  }
  
  @Test
  public void testConfigureWith3LevelDependency () throws Exception {
     {
          ServiceConfigurator serviceConfX = new ServiceConfiguratorX();
          ServiceConfigurator serviceConfY = new ServiceConfiguratorY();
          ServiceConfigurator serviceConfZ = new ServiceConfiguratorZ();
          ServiceConfiguratorX.sCount = 0; 
          ServiceConfiguratorY.sCount = 0;
          ServiceConfiguratorZ.sCount = 0;

          serviceConfX.addDependency(serviceConfY.getServiceId());
          // Here the dependencies form a chain from X to Y to Z, so Z can only be reached through
          // Y's own dependency.
          serviceConfY.addDependency(serviceConfZ.getServiceId());

          WebCenterConfigurator webcenterConf = WebCenterConfigurator.getInstance();
          webcenterConf.registerConfigurator(serviceConfX);
          webcenterConf.registerConfigurator(serviceConfY);
          webcenterConf.registerConfigurator(serviceConfZ);

          // Each count of 1 shows that configure on X reached Z through Y and ran each of the
          // three exactly once.
          serviceConfX.configure(mConfigCtx);
          Assert.assertEquals(ServiceConfiguratorX.sCount, 1);
          Assert.assertEquals(ServiceConfiguratorY.sCount, 1);
          Assert.assertEquals(ServiceConfiguratorZ.sCount, 1);

     }
  }
}
