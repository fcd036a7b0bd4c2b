package oracle.webcenter.dt.config.ear;

import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.config.WebCenterConfigTestCase;
import oracle.webcenter.dt.config.ear.writer.GenericAdfConfigWriter;
import oracle.webcenter.dt.config.ear.writer.MdsAdfConfigWriter;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Runs under the IDE test runner. The registry is a single shared instance, so namespaces
 * registered in one test stay visible to other tests that call getInstance.
 */
@RunWith(JDevRunner.class)
public class AdfConfigWriterRegistryTest extends WebCenterConfigTestCase {
    @Test
    public void testGetInstance() throws Exception {
        AdfConfigWriterRegistry registry = AdfConfigWriterRegistry.getInstance();
        Assert.assertNotNull(registry);

        AdfConfigWriterRegistry registrySecondCall = AdfConfigWriterRegistry.getInstance();
        // This uses == rather than equals. Two calls returning the same object is what proves
        // getInstance hands out one shared registry.
        Assert.assertTrue(registry == registrySecondCall);
    }

    @Test
    public void testRegisterAndGetConfigWriter() throws Exception {
        AdfConfigWriterRegistry registry = AdfConfigWriterRegistry.getInstance();
        Assert.assertNotNull(registry);

        // register a namespace a second time - this should be ignored
        registry.registerConfigWriter("namespace1", new GenericAdfConfigWriter());
        // The second registration of "namespace1" must not replace or duplicate the first writer.
        // The lookup below only shows that some writer is still there.
        registry.registerConfigWriter("namespace1", new GenericAdfConfigWriter());
        Assert.assertNotNull(registry.getConfigWriter("namespace1"));
        
        // register another namespace - registry should have both namespaces
        registry.registerConfigWriter("namespace2", new GenericAdfConfigWriter());
        Assert.assertNotNull(registry.getConfigWriter("namespace2"));
        Assert.assertNotNull(registry.getConfigWriter("namespace1"));
        
        // given a nonexistent namespace we should return null
        Assert.assertNull(registry.getConfigWriter("foo"));
        
        // re-register an existing namespace
        registry.registerConfigWriter("namespace1", new MdsAdfConfigWriter());
        
        // validate that the originally registered ConfigWriter is kept
        Assert.assertTrue(registry.getConfigWriter("namespace1") instanceof GenericAdfConfigWriter);
    }
}
