/*
 * Integration tests for WeblogicWebAppNodeUtil, run against the project held by mConfigCtx, which
 * WebCenterConfigTestCase supplies. They expect a fresh project to have neither the node nor the
 * shared libraries named here. findOrCreateWeblogicAppNode must then make the node exist, and
 * addSharedLib must make sharedLibExists turn true for that name.
 */
package oracle.webcenter.dt.config.war;

import oracle.jdeveloper.test.JDevRunner;
import oracle.jdeveloper.xml.wl.war.WeblogicWebAppNode;
import oracle.webcenter.dt.config.WebCenterConfigTestCase;
import oracle.webcenter.dt.config.WeblogicAppLibrary;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class WeblogicWebAppNodeUtilTest extends WebCenterConfigTestCase {
    
    @Test
    public void testFindOrCreateWeblogicAppNode() throws Exception {
        WeblogicWebAppNode weblogicWebAppNode =
            WeblogicWebAppNodeUtil.findOrCreateWeblogicAppNode(mConfigCtx.getProject());
        Assert.assertNotNull(weblogicWebAppNode);
    }

    @Test
    public void testWeblogicAppNodeExists() throws Exception {
        Assert.assertFalse(WeblogicWebAppNodeUtil.weblogicAppNodeExists(mConfigCtx.getProject()));
        // The create call is what flips the existence check; its returned node is not needed here.
        WeblogicWebAppNodeUtil.findOrCreateWeblogicAppNode(mConfigCtx.getProject());
        Assert.assertTrue(WeblogicWebAppNodeUtil.weblogicAppNodeExists(mConfigCtx.getProject()));
    }
    
    @Test
    public void testSharedLibExists() throws Exception {
        Assert.assertFalse(WeblogicWebAppNodeUtil.sharedLibExists(mConfigCtx.getProject(), "oracle.webcenter.skin"));
    }

    @Test
    public void testAddSharedLib() throws Exception {
        // first check that library does not exist
        String libName = "oracle.webcenter.framework.view";
        // Checked first so that the later true result can only come from addSharedLib.
        Assert.assertFalse(WeblogicWebAppNodeUtil.sharedLibExists(mConfigCtx.getProject(), libName));
        // add the library
        WeblogicWebAppNodeUtil.addSharedLib(mConfigCtx.getProject(), new WeblogicAppLibrary(libName));
        // check once more
        Assert.assertTrue(WeblogicWebAppNodeUtil.sharedLibExists(mConfigCtx.getProject(), libName));
    }
}
