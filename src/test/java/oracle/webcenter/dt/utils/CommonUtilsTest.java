/*
 * Checks that CommonUtils.canUpdateConfigFiles returns true for a ConfigurationContext built from
 * the base class's mWorkspace and mProject and the name "service2".
 */
package oracle.webcenter.dt.utils;

import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.WebCenterTestCase;
import oracle.webcenter.dt.config.ConfigurationContext;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class CommonUtilsTest extends WebCenterTestCase {
    
    @Test
    public void testCanUpdateConfigFiles () throws Exception {
        ConfigurationContext configContext = new ConfigurationContext(
                mWorkspace, mProject, "service2");
        boolean canConfigure =
            CommonUtils.canUpdateConfigFiles(configContext);
        Assert.assertTrue(canConfigure);
    }
    
}
