/*
 * Unit tests for WebAppServlet covering both constructors, the getters, and the parameter and
 * mapping collections. The two-argument constructor leaves load-on-startup at a default that these
 * tests never assert. The three-argument form must report back the flag it was given. Parameters
 * are WebAppParameter objects and mappings are plain strings. In each case a second add of the
 * same item must throw DuplicateItemException and keep the count at 2. Every test makes its own
 * servlet, so no state carries between them.
 */
package oracle.webcenter.dt.config.war;

import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.config.exception.DuplicateItemException;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith (JDevRunner.class)
public class WebAppServletTest {
    
    @Test
    public void testCreation() throws Exception {
        WebAppServlet s1 = new WebAppServlet("servlet1", "oracle.webcenter.test1");
        // The third argument sets load-on-startup; s1 relies on the two-argument constructor's
        // default.
        WebAppServlet s2 = new WebAppServlet("servlet2", "oracle.webcenter.test2", true);
        WebAppServlet s3 = new WebAppServlet("servlet3", "oracle.webcenter.test3", false);
    }
    
    @Test
    public void testGetters() throws Exception {
        
        // test with default load-on-startup
        WebAppServlet s1 = new WebAppServlet("servlet1", "oracle.webcenter.test1");
        // Only name and class are checked for s1, since the default load-on-startup value is not
        // asserted anywhere.
        Assert.assertTrue(s1.getServletName().equals("servlet1"));
        Assert.assertTrue(s1.getClassName().equals("oracle.webcenter.test1"));
        
        // test with load-on-startup = false
        WebAppServlet s2 = new WebAppServlet("servlet2", "oracle.webcenter.test2", false);
        Assert.assertTrue(s2.getServletName().equals("servlet2"));
        Assert.assertTrue(s2.getClassName().equals("oracle.webcenter.test2"));
        // With the flag passed explicitly, getLoadOnStartup must echo it: false here, true for s3
        // below.
        Assert.assertFalse(s2.getLoadOnStartup());
        
        // test with load-on-startup = true
        WebAppServlet s3 = new WebAppServlet("servlet3", "oracle.webcenter.test3", true);
        Assert.assertTrue(s3.getServletName().equals("servlet3"));
        Assert.assertTrue(s3.getClassName().equals("oracle.webcenter.test3"));
        Assert.assertTrue(s3.getLoadOnStartup());
        
    }    

    @Test
    public void testParameters() throws Exception {
        
        // create servlet
        WebAppServlet s1 = new WebAppServlet("servlet1", "oracle.webcenter.test1");
        
        // add one parameter, should have one
        WebAppParameter p1 = new WebAppParameter("param1", "value1");
        // Unlike the filter test, the empty starting state is not checked; the first add must
        // already give size 1.
        s1.addParameter(p1);
        Assert.assertNotNull(s1.getParameters());
        Assert.assertEquals(s1.getParameters().size(), 1);
        
        // add another parameter, should have two
        WebAppParameter p2 = new WebAppParameter("param2", "value2");
        s1.addParameter(p2);
        Assert.assertNotNull(s1.getParameters());
        Assert.assertEquals(s1.getParameters().size(), 2);

        // try to add same parameter again, should fail
        try {
            // Re-adding the same p1 instance must throw before the count changes, so the size is 2
            // both in the catch and after it.
            s1.addParameter(p1);
            Assert.fail("Expected DuplicateItemException not raised");
        }
        catch (DuplicateItemException ex) {
            Assert.assertEquals(s1.getParameters().size(), 2);
        }
        Assert.assertEquals(s1.getParameters().size(), 2);

    }
    
    @Test
    public void testMappings() throws Exception {

        // create servlet
        WebAppServlet s1 = new WebAppServlet("servlet1", "oracle.webcenter.test1");
        
        // add one mapping, should have one
        String m1 = "mapping1";
        // Mappings are bare strings here; m1 is added again below as the same String object and
        // must then be rejected.
        s1.addMapping(m1);
        Assert.assertNotNull(s1.getMappings());
        Assert.assertEquals(s1.getMappings().size(), 1);

        // add another mapping, should have two
        String m2 = "mapping2";
        s1.addMapping(m2);
        Assert.assertNotNull(s1.getMappings());
        Assert.assertEquals(s1.getMappings().size(), 2);
        
        // try to add same mapping agin, should fail
        try {
            // If this call succeeded, Assert.fail would end the test, so reaching the catch is
            // what proves the duplicate check.
            s1.addMapping(m1);
            Assert.fail("Expected DuplicateItemException not raised");
        }
        catch (DuplicateItemException ex) {
            Assert.assertEquals(s1.getMappings().size(), 2);
        }
        Assert.assertEquals(s1.getMappings().size(), 2);
        
    }
    
}
