/*
 * Unit tests for WebAppFilter that fix its contract. A filter keeps the name and class given to
 * its constructor and starts with empty, non-null parameter and mapping collections. Each add
 * grows the matching collection by one. Adding the same parameter or mapping object a second time
 * must raise DuplicateItemException and leave the size unchanged. A mapping of a different
 * FilterMappingType is accepted next to existing ones. Each test builds its own filter, so the
 * tests share no state and may run in any order.
 */
package oracle.webcenter.dt.config.war;

import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.config.exception.DuplicateItemException;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith (JDevRunner.class)
public class WebAppFilterTest {
    
    // Passes as long as none of the three constructor calls throws; the objects are not inspected
    // further.
    @Test
    public void testCreation() throws Exception {
        
        // test creation
        WebAppFilter f1 = new WebAppFilter("filter1", "oracle.webcenter.test1");
        WebAppFilter f2 = new WebAppFilter("filter2", "oracle.webcenter.test2");
        WebAppFilter f3 = new WebAppFilter("filter3", "oracle.webcenter.test3");
        
    }
    
    @Test
    public void testGetters() throws Exception {
        
        // create filters and check getters
        WebAppFilter f1 = new WebAppFilter("filter1", "oracle.webcenter.test1");
        // equals is called on the getter result, so a null name or class would fail the test with
        // a NullPointerException rather than an assertion failure.
        Assert.assertTrue(f1.getFilterName().equals("filter1"));
        Assert.assertTrue(f1.getClassName().equals("oracle.webcenter.test1"));

        WebAppFilter f2 = new WebAppFilter("filter2", "oracle.webcenter.test2");
        Assert.assertTrue(f2.getFilterName().equals("filter2"));
        Assert.assertTrue(f2.getClassName().equals("oracle.webcenter.test2"));
        
    }
    
    @Test
    public void testParameters() throws Exception {
        
        // create filter
        WebAppFilter f1 = new WebAppFilter("filter1", "oracle.webcenter.test1");
        
        // should be no parameters yet
        Assert.assertNotNull(f1.getParameters());
        // A new filter must return an empty collection rather than null, so size() can be taken
        // without a null check.
        Assert.assertEquals(f1.getParameters().size(), 0);
        
        // add parameter, should be ok, should have one parameter
        WebAppParameter p1 = new WebAppParameter("param1", "value1");
        f1.addParameter(p1);
        Assert.assertNotNull(f1.getParameters());
        Assert.assertEquals(f1.getParameters().size(), 1);

        // add another parameter, should be ok, should have two parameters
        WebAppParameter p2 = new WebAppParameter("param2", "value2");
        f1.addParameter(p2);
        Assert.assertNotNull(f1.getParameters());
        Assert.assertEquals(f1.getParameters().size(), 2);
        
        // add existing parameter, should fail, should still have two parameters
        try {
            // p1 is the same instance already added; the duplicate must be rejected and the count
            // must stay at 2, checked both inside the catch and after it.
            f1.addParameter(p1);
            Assert.fail("Expected DuplicateItemException not raised");
        } 
        catch (DuplicateItemException ex) {
            Assert.assertEquals(f1.getParameters().size(), 2);
        }
        Assert.assertEquals(f1.getParameters().size(), 2);
        
    }

    @Test
    public void testMappings() throws Exception {

        // create filter
        WebAppFilter f1 = new WebAppFilter("filter1", "oracle.webcenter.test1");
        
        // should be no mappings yet
        Assert.assertNotNull(f1.getMappings());
        Assert.assertEquals(f1.getMappings().size(), 0);
        
        // add mapping
        FilterMapping m1 = new FilterMapping(FilterMappingType.SERVLET, "servlet1");
        f1.addMapping(m1);
        Assert.assertNotNull(f1.getMappings());
        Assert.assertEquals(f1.getMappings().size(), 1);

        // add another mapping
        FilterMapping m2 = new FilterMapping(FilterMappingType.SERVLET, "servlet2");
        f1.addMapping(m2);
        Assert.assertNotNull(f1.getMappings());
        Assert.assertEquals(f1.getMappings().size(), 2);
        
        // add existing mapping, should fail, should still have two mappings
        try {
            // Same duplicate rule as for parameters: m1 is re-added as the identical object, and
            // the count must remain 2.
            f1.addMapping(m1);
            Assert.fail("Expected DuplicateItemException not raised");
        } 
        catch (DuplicateItemException ex) {
            Assert.assertEquals(f1.getMappings().size(), 2);
        }
        Assert.assertEquals(f1.getMappings().size(), 2);
        
        // add mapping of another type
        FilterMapping m3 = new FilterMapping(FilterMappingType.URL_PATTERN, "url_pattern1");
        // A URL_PATTERN mapping must be accepted next to the two SERVLET mappings, taking the
        // count from 2 to 3.
        f1.addMapping(m3);
        Assert.assertEquals(f1.getMappings().size(), 3);

    }

}
