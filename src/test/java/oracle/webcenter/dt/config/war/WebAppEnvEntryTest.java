/*
 * Tests that WebAppEnvEntry's four- and three-argument constructors store name, type and value,
 * and that the four-argument form also stores a description.
 */
package oracle.webcenter.dt.config.war;

import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class WebAppEnvEntryTest {

    @Test
    public void testCreation() throws Exception {
        // Only checks that both constructors run without throwing.
        new WebAppEnvEntry("envVar1", "java.lang.String", "value1", "desc1");
        new WebAppEnvEntry("envVar2", "java.lang.String", "value2");
    }

    @Test
    public void testGetters() throws Exception {

        WebAppEnvEntry envEntry1 = new WebAppEnvEntry("envVar1", "java.lang.String", "value1", "desc1");
        Assert.assertTrue(envEntry1.getName().equals("envVar1"));
        Assert.assertTrue(envEntry1.getType().equals("java.lang.String"));
        Assert.assertTrue(envEntry1.getValue().equals("value1"));
        Assert.assertTrue(envEntry1.getDescription().equals("desc1"));

        WebAppEnvEntry envEntry2 = new WebAppEnvEntry("envVar2", "java.lang.String", "value2");
        Assert.assertTrue(envEntry2.getName().equals("envVar2"));
        Assert.assertTrue(envEntry2.getType().equals("java.lang.String"));
        Assert.assertTrue(envEntry2.getValue().equals("value2"));
        // The three-argument constructor leaves the description null rather than empty.
        Assert.assertNull(envEntry2.getDescription());
    }

}
