/*
 * Tests GenericAdfConfigWriter's source loading and its merge into the project's ADF configuration
 * document. The shared helper creates the ADF config if needed and opens a write-locked
 * transaction on its XML model. It merges the element named by a source path, adds it under the
 * given namespace, commits and saves. It then merges again, passing the first result as the
 * existing element. The URL test passes a URL instead of a path string and expects the helper to
 * fail.
 */
package oracle.webcenter.dt.config.ear.writer;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.config.WebCenterConfigTestCase;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

@RunWith(JDevRunner.class)
public class GenericAdfConfigWriterTest extends WebCenterConfigTestCase {
    public GenericAdfConfigWriterTest() {
    }

    @Test
    public void testGetSourceElement() throws Exception {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try {
            Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
        
            GenericAdfConfigWriter writer = new GenericAdfConfigWriter();
            
            Map newConfig = new HashMap(10);
            newConfig.put("sourcePath", "oracle/webcenter/dt/config/resource/sample-config-xml-snippet.xml");
            newConfig.put("sourceElement", "page-editor-config-1");
            
            // Both calls use identical inputs; the test passes if neither throws, with nothing
            // asserted about the returned element.
            writer.getSourceElement(writer.getSourceUrl(newConfig), "page-editor-config-1");
            writer.getSourceElement(writer.getSourceUrl(newConfig), "page-editor-config-1");
        } finally {
            Thread.currentThread().setContextClassLoader(cl);
        }
    }

    @Test
    public void testMergeADFConfigurationXmlSnippet() throws Exception {
        Element newConfig = mergeADFConfiguration("oracle/webcenter/dt/config/resource/sample-config-xml-snippet.xml", "http://xmlns.oracle.com/adf/pageeditor/config/1" , "pe", "page-editor-config-1");
        Assert.assertNotNull(newConfig);
    }
    
    @Test
    public void testMergeADFConfigurationXmlDoc() throws Exception {
        Element newConfig = mergeADFConfiguration("oracle/webcenter/dt/config/resource/sample-config-xml-doc.xml", "http://xmlns.oracle.com/adf/pageeditor/config/2" , "pe", "page-editor-config-2");
        Assert.assertNotNull(newConfig);
    }

    @Test
    public void testMergeADFConfigurationFromUrl() throws Exception {
        ClassLoader ldr = Thread.currentThread().getContextClassLoader();
        URL sourceUrl = ldr.getResource("oracle/webcenter/dt/config/resource/sample-config-xml-doc.xml");
    
        try {
            // Assert.fail raises an AssertionError, which is not an Exception, so the empty catch
            // only absorbs a failure thrown by the helper itself.
            mergeADFConfiguration(sourceUrl, "http://xmlns.oracle.com/adf/pageeditor/config/2" , "pe", "page-editor-config-2");
            Assert.fail("Source Path should not be allowed to be an URL");
        } catch(Exception e) {
            
        }
    }
    
    /**
     * sourcePath is typed Object so callers can put either a String or a URL into the config map.
     */
    private Element mergeADFConfiguration(Object sourcePath, String namespace, String prefix, String elementName) throws Exception{
        if(!mConfigManager.adfConfigExists()) {
            mConfigManager.createAdfConfig();
        }
 
        GenericAdfConfigWriter genericConfig = new GenericAdfConfigWriter();
        Element addedConfig = null;
        
        XmlModel destModel = null;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try {
            Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
            
            XMLSourceNode adfConfigSourceNode = mConfigManager.getAdfConfigNode();
            destModel = mConfigManager.getAdfConfigModel(adfConfigSourceNode);
        
            // 1. Get a write lock etc.
            destModel.getDomModel().acquireWriteLock();
            // Lock first, then open the transaction; all edits to doc below happen inside both.
            destModel.startTransaction("add_adf_config_element");
        
            Document doc = destModel.getDocument();
        
            // 2. Merge xml snippet from source path and validate that we get an element
            Map configMap = new HashMap(1);
            configMap.put("sourcePath", sourcePath);
            // Namespace and prefix are passed empty and no existing element is given, so this
            // merge starts from the source alone; the namespace and prefix go only to
            // addOrUpdateElement.
            Element newConfig = genericConfig.mergeADFConfiguration(mConfigCtx, "", "", elementName, null, configMap);
            Assert.assertNotNull(newConfig);
        
            // 3. add element to destination and validate that element is actually found
            mConfigManager.addOrUpdateElement(doc, namespace, prefix, null, newConfig);
        
            destModel.commitTransaction();
            adfConfigSourceNode.save();
        
            // Looked up by the namespace given to addOrUpdateElement and the element name; this
            // document element, not the merged one, is what the helper returns.
            addedConfig = mConfigManager.getElement(doc, namespace, elementName);
            Assert.assertNotNull(addedConfig);
        
            // 4. merge xml snippet from source a second time and validate that we get an element
            Element newConfig2 = genericConfig.mergeADFConfiguration(mConfigCtx, "", "", elementName, newConfig, configMap);
            // newConfig2 came from a merge given the first merged element as its existing-element
            // argument; only a non-null result is required.
            Assert.assertNotNull(newConfig2);
        } catch(Exception e) {
            // Ends the open transaction, if any, so the shared model is not left in it.
            if (destModel != null) {
                // Roll back before rethrowing; the catch block runs before finally, so the
                // rollback happens while the write lock is still held.
                destModel.rollbackTransaction();
            }
            throw e;
        } finally {
            destModel.getDomModel().releaseWriteLock();  // Always release your lock!! 
            Thread.currentThread().setContextClassLoader(cl);
        }
        
        return addedConfig;
    }
}
