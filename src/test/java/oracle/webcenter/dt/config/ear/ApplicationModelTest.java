/*
 * Exercises ApplicationModel.updateConfiguration against the shared writer registry. One test
 * registers a GenericAdfConfigWriter for a namespace and then updates with a source path and
 * element name, checking only that no exception escapes. The other uses a namespace with no
 * registered writer and expects a ConfigurationException. Both use the config context supplied by
 * the base test case.
 */
package oracle.webcenter.dt.config.ear;

import java.util.HashMap;
import java.util.Map;

import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.config.WebCenterConfigTestCase;
import oracle.webcenter.dt.config.ear.writer.GenericAdfConfigWriter;
import oracle.webcenter.dt.config.exception.ConfigurationException;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class ApplicationModelTest extends WebCenterConfigTestCase {
    public ApplicationModelTest() {
    }

    @Test
    public void testUpdateConfiguration() throws Exception {
            String namespace = "http://xmlns.oracle.com/adf/pageeditor/config/1";
            String prefix = "pe1";
            String sourcePath = "oracle/webcenter/dt/config/resource/sample-config-xml-snippet.xml";
            String sourceElement = "page-editor-config-1";
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try {
            // The update runs with this test class's loader as the thread's context loader; the
            // finally block puts back the loader saved above, so later tests on the same thread
            // see it unchanged.
            Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
        
            // 1. register a sample ConfigWriter 
            AdfConfigWriterRegistry registry = AdfConfigWriterRegistry.getInstance();
                registry.registerConfigWriter(namespace, new GenericAdfConfigWriter());
        
            // 2. add sample config information 
            ApplicationModel appModel = new ApplicationModel();

            // The sourceElement value here matches the element name also passed directly to
            // updateConfiguration.
            Map configMap = new HashMap(10);
            configMap.put("sourceElement", sourceElement);
            configMap.put("sourcePath", sourcePath);
        
            appModel.updateConfiguration(mConfigCtx, namespace, prefix, sourceElement, configMap);
            
            // TODO: verify configuration exists
        } finally {
            Thread.currentThread().setContextClassLoader(cl);
        }
    }
    
    @Test
    public void testMissingWriter() throws Exception {
        // 1. call updateConfiguration with a namespace for which there is no ConfigWriter
        ApplicationModel appModel = new ApplicationModel();
        
        Map configMap = new HashMap(10);
        configMap.put("key1","value1");
        configMap.put("key2","value2");
        
        try {
            // No test registers a writer for this namespace. If the call returned normally,
            // Assert.fail would end the test with an AssertionError, which the
            // ConfigurationException handler does not catch.
            appModel.updateConfiguration(mConfigCtx, "thisNamesspaceShouldNotExistInTheRegistry", "p", "top-level", configMap);
            Assert.fail("Expected ConfigurationException was not raised");
        } catch(ConfigurationException ce){
            System.out.println("ConfigurationException as expected");
        }
    
        // 2. verify we got an exception
    }

}
