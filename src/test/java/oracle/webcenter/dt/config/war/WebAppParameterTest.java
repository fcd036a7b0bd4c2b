/*
 * Unit tests for WebAppParameter covering construction, getters that return exactly the name and
 * value passed in, and compareTo.
 */
package oracle.webcenter.dt.config.war;

import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith (JDevRunner.class)
public class WebAppParameterTest {
    
    @Test
    public void testCreation() throws Exception {
        WebAppParameter p1 = new WebAppParameter("param1", "value1");
        WebAppParameter p2 = new WebAppParameter("param2", "value2");
    }
    
    @Test
    public void testGetters() throws Exception {
        WebAppParameter p1 = new WebAppParameter("param1", "value1");
        Assert.assertNotNull(p1.getName());
        Assert.assertNotNull(p1.getValue());
        Assert.assertEquals(p1.getName(), "param1");
        Assert.assertEquals(p1.getValue(), "value1");
    }
    
    @Test
    public void testCompareTo() throws Exception {
        
        WebAppParameter p1 = new WebAppParameter("param1", "value1");
        WebAppParameter p2 = new WebAppParameter("param2", "value2");
        WebAppParameter p3 = new WebAppParameter("param3", "value2");
        // p4 repeats p2's name and value in a separate object, so the zero expected from
        // p2.compareTo(p4) shows comparison by content, not identity.
        WebAppParameter p4 = new WebAppParameter("param2", "value2");
        
        // make sure they are different
        Assert.assertTrue(p1.compareTo(p2) != 0);
        // p2 and p3 share the value and differ only in name, so a nonzero result means the name
        // takes part in the comparison.
        Assert.assertTrue(p2.compareTo(p3) != 0);
        
        // p2 and p4 should be the same
        Assert.assertTrue(p2.compareTo(p4) == 0);

        // p3 and p4 should be different
        Assert.assertTrue(p3.compareTo(p4) != 0);
        
    }
    
}
