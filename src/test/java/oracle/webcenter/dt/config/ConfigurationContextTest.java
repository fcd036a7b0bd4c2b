/*
 * Checks that each of the three ConfigurationContext constructors (from an IDE context, from a
 * workspace and project pair, or from an existing context) yields a context with a workspace, a
 * project and the service id passed in. The IDE context, workspace and project fields are
 * inherited from the test base classes.
 */
package oracle.webcenter.dt.config;

import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class ConfigurationContextTest extends WebCenterConfigTestCase {

  public ConfigurationContextTest() 
  {
    super();
  }

  @Test
  public void testGetters() throws Exception {
     {
         ConfigurationContext ctx1 = new ConfigurationContext (mIdeContext, "service1");
         Assert.assertNotNull(ctx1.getWorkspace());
         Assert.assertNotNull(ctx1.getProject());
         Assert.assertEquals(ctx1.getServiceId(), "service1");
     }
    {
         ConfigurationContext ctx2 = new ConfigurationContext (mWorkspace, mProject, "service2");
         Assert.assertNotNull(ctx2.getWorkspace());
         Assert.assertNotNull(ctx2.getProject());
         Assert.assertEquals(ctx2.getServiceId(), "service2");

         // ctx3 is built from ctx2 with a new service id. Only the id is compared for equality;
         // the workspace and project are only checked to be non-null.
         ConfigurationContext ctx3 = new ConfigurationContext (ctx2, "service3");
         Assert.assertNotNull(ctx3.getWorkspace());
         Assert.assertNotNull(ctx3.getProject());
         Assert.assertEquals(ctx3.getServiceId(), "service3");
    }
  }
  
}
