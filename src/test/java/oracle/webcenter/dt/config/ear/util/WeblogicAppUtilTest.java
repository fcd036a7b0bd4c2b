/*
 * Checks WeblogicAppUtil's helpers that find or create the workspace's WebLogic application node
 * and add shared libraries, listeners and XML parser factory entries to it. Each add test pairs
 * the add call with the matching existence query on the workspace from the base test's config
 * context. Each helper is therefore verified through its counterpart rather than by reading the
 * node directly.
 */
package oracle.webcenter.dt.config.ear.util;

import oracle.jdeveloper.test.JDevRunner;
import oracle.jdeveloper.xml.wl.ear.WeblogicApplicationNode;
import oracle.webcenter.dt.config.WebCenterConfigTestCase;
import oracle.webcenter.dt.config.WeblogicAppLibrary;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class WeblogicAppUtilTest extends WebCenterConfigTestCase {
    public WeblogicAppUtilTest() {
    }

    @Test
    public void testFindOrCreateWeblogicAppNode() throws Exception {
        WeblogicApplicationNode weblogicAppNode = WeblogicAppUtil.findOrCreateWeblogicAppNode(mConfigCtx.getWorkspace());
        Assert.assertNotNull(weblogicAppNode);
    }

    @Test
    public void testWeblogicAppNodeExists() throws Exception {
        // Assumes the fixture's workspace starts without a WebLogic application node; findOrCreate
        // must then create one so the second check turns true.
        Assert.assertFalse(WeblogicAppUtil.weblogicAppNodeExists(mConfigCtx.getWorkspace()));
        WeblogicApplicationNode weblogicAppNode = WeblogicAppUtil.findOrCreateWeblogicAppNode(mConfigCtx.getWorkspace());
        Assert.assertTrue(WeblogicAppUtil.weblogicAppNodeExists(mConfigCtx.getWorkspace()));

        // Looks the node up again through mWorkspace, apart from WeblogicAppUtil's own lookup.
        weblogicAppNode = WeblogicApplicationNode.findInElement(mWorkspace);
        Assert.assertNotNull(weblogicAppNode);
    }

    @Test
    public void testAddSharedLib() throws Exception {
        Assert.assertFalse(WeblogicAppUtil.sharedLibExists(mConfigCtx.getWorkspace(), "oracle.webcenter.skin"));
        WeblogicAppUtil.addSharedLib(mConfigCtx.getWorkspace(), new WeblogicAppLibrary("oracle.webcenter.skin"));
        Assert.assertTrue(WeblogicAppUtil.sharedLibExists(mConfigCtx.getWorkspace(), "oracle.webcenter.skin"));
    }

    @Test
    public void testSharedLibExists() throws Exception {
        // The absent check uses oracle.jsp.next while the added library is
        // oracle.webcenter.framework. What this test shows is that adding the framework library
        // makes webCenterSharedLibExists true.
        Assert.assertFalse(WeblogicAppUtil.sharedLibExists(mConfigCtx.getWorkspace(), "oracle.jsp.next"));
        WeblogicAppUtil.addSharedLib(mConfigCtx.getWorkspace(),
                                     new WeblogicAppLibrary("oracle.webcenter.framework"));
        Assert.assertTrue(WeblogicAppUtil.webCenterSharedLibExists(mConfigCtx.getWorkspace()));
    }

    @Test
    public void testAddListener() throws Exception {
        String testListener = "test.listener.class";
        WeblogicAppUtil.addListener(mConfigCtx.getWorkspace(), testListener);
        boolean listenerAdded = WeblogicAppUtil.listenerExist(mConfigCtx.getWorkspace(), testListener);
        Assert.assertTrue(listenerAdded);
    }

    @Test
    public void testAddXmlParserFactoryEntry() throws Exception {
        String testFactory = "test.xml.factory.class";

        // The same string is passed as all three factory arguments, so the existence query below
        // must match on that identical triple.
        WeblogicAppUtil.addXmlParserFactoryEntry(mConfigCtx.getWorkspace(), testFactory, testFactory, testFactory);
        boolean parserEntryAdded =
                WeblogicAppUtil.xmlParserFactoryEntryExist(mConfigCtx.getWorkspace(), testFactory, testFactory,
                                                           testFactory);
        Assert.assertTrue(parserEntryAdded);
    }

}
