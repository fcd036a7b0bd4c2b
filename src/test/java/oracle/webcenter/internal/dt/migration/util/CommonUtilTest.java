package oracle.webcenter.internal.dt.migration.util;

import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.WebCenterTestCase;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Unit test for the CommonUtil class
 *
 */
@RunWith(value = JDevRunner.class)
public class CommonUtilTest extends WebCenterTestCase
{
    /**
     * Tests for getNodeUrl(Node node) method
     *
     * @throws Exception
     */
    @Test
    public void testGetNodeUrl() throws Exception
    {
      // getNodeUrl must return a URL for both a workspace node and a project node.
      Assert.assertNotNull(CommonUtil.getNodeUrl(mWorkspace));
      Assert.assertNotNull(CommonUtil.getNodeUrl(mProject));
    }
}
