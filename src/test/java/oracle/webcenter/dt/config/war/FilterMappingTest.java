/*
 * Tests FilterMapping construction, its type and mapping getters, its dispatcher collection and
 * compareTo. compareTo is expected to report equality only when type, mapping string and the full
 * dispatcher set all agree. The cases change one of these at a time.
 */
package oracle.webcenter.dt.config.war;

import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class FilterMappingTest {

    @Test
    public void testCreation() {
        
        // Only checks that both mapping types can be constructed without throwing.
        new FilterMapping(FilterMappingType.SERVLET, "servlet1");
        new FilterMapping(FilterMappingType.SERVLET, "servlet2");
        
        new FilterMapping(FilterMappingType.URL_PATTERN, "url_pattern1"); 
    }

    @Test
    public void testGetters() throws Exception {
        FilterMapping filterMapping1 = new FilterMapping(FilterMappingType.SERVLET, "servlet1");
        Assert.assertTrue(filterMapping1.getType() == FilterMappingType.SERVLET);
        Assert.assertNotNull(filterMapping1.getMapping());
        Assert.assertEquals(filterMapping1.getMapping(), "servlet1");

        FilterMapping filterMapping2 = new FilterMapping(FilterMappingType.URL_PATTERN, "url_pattern1");
        Assert.assertTrue(filterMapping2.getType() == FilterMappingType.URL_PATTERN);
        Assert.assertNotNull(filterMapping2.getMapping());
        Assert.assertEquals(filterMapping2.getMapping(), "url_pattern1");

        // A new mapping starts with a non-null, empty dispatcher collection, and addDispatcher
        // adds to that same collection.
        Assert.assertNotNull(filterMapping2.getDispatchers());
        Assert.assertTrue(filterMapping2.getDispatchers().isEmpty());

        filterMapping2.addDispatcher("test1");
        Assert.assertTrue(filterMapping2.getDispatchers().size() == 1);
        Assert.assertTrue(filterMapping2.getDispatchers().contains("test1"));
    }

    @Test
    public void testCompareTo() throws Exception {
        FilterMapping filterMapping1 = new FilterMapping(FilterMappingType.SERVLET, "servlet1");
        FilterMapping filterMapping2 = new FilterMapping(FilterMappingType.URL_PATTERN, "url_pattern1");
        FilterMapping filterMapping3 = new FilterMapping(FilterMappingType.URL_PATTERN, "url_pattern1");
        // Same mapping string as filterMapping2 and filterMapping3 but SERVLET type, so the type
        // alone is varied.
        FilterMapping filterMapping4 = new FilterMapping(FilterMappingType.SERVLET, "url_pattern1");
        FilterMapping filterMapping5 = new FilterMapping(FilterMappingType.SERVLET, "servlet1");
        // filterMapping5 and filterMapping6 equal filterMapping1 plus one identical dispatcher, so
        // the dispatchers alone are varied.
        filterMapping5.addDispatcher("test1");
        FilterMapping filterMapping6 = new FilterMapping(FilterMappingType.SERVLET, "servlet1");
        filterMapping6.addDispatcher("test1");
        
        
        // different type and mapping, no dispatcher
        Assert.assertTrue(filterMapping1.compareTo(filterMapping2) != 0);
        
        // same type and mapping, no dispatcher
        Assert.assertTrue(filterMapping2.compareTo(filterMapping3) == 0);
        
        // same mappings, but different type
        Assert.assertTrue(filterMapping3.compareTo(filterMapping4) != 0);
        
        // same type, but different mappings
        Assert.assertTrue(filterMapping1.compareTo(filterMapping4) != 0);
        
        // same values, but one has dispatcher
        Assert.assertTrue(filterMapping1.compareTo(filterMapping5) != 0);
        
        // different mappings, and one has dispatcher
        Assert.assertTrue(filterMapping4.compareTo(filterMapping5) != 0);
        
        // identical, both with the same dispatcher
        Assert.assertTrue(filterMapping5.compareTo(filterMapping6) == 0);
        
        
        // Added after the equality check: matching on the first dispatcher is not enough, the
        // whole set must match.
        filterMapping6.addDispatcher("test2");
        
        // both have "test1" dispatcher, but only one has "test2"
        Assert.assertTrue(filterMapping5.compareTo(filterMapping6) != 0);
    }
}
