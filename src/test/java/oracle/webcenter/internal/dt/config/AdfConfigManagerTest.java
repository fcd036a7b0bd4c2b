/*
 * Integration tests for mConfigManager, inherited from WebCenterConfigTestCase. They cover whether
 * adf-config.xml exists, creating it, resolving its URL, source node and XML model, and merging an
 * element into it. Two tests assert that the file is absent at the start, so each test needs a
 * project without it. Tests that only need the file guard createAdfConfig with adfConfigExists.
 * testAddOrUpdateElement edits in a fixed order: take the DOM write lock, open a transaction, edit
 * the Document, commit, then save the source node, releasing the lock in finally.
 */
package oracle.webcenter.internal.dt.config;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.config.WebCenterConfigTestCase;
import oracle.webcenter.dt.config.ear.writer.GenericAdfConfigWriter;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

@RunWith (JDevRunner.class)
public class AdfConfigManagerTest extends WebCenterConfigTestCase {

    @Test
    public void testAdfConfigExists() throws Exception {
        // Requires a project with no adf-config.xml yet; createAdfConfig is what must make the
        // check turn true.
        Assert.assertFalse(mConfigManager.adfConfigExists());
        mConfigManager.createAdfConfig();
        Assert.assertTrue(mConfigManager.adfConfigExists());
    }
    
    @Test
    public void testCreateAdfConfig() throws Exception {
        Assert.assertFalse(mConfigManager.adfConfigExists());
        mConfigManager.createAdfConfig();
        Assert.assertTrue(mConfigManager.adfConfigExists());
    }

    @Test
    public void testGetAdfConfigUrl() {
        URL configUrl = mConfigManager.getAdfConfigUrl();
        Assert.assertNotNull(configUrl);
        // Printed for inspection only; the assertion just requires the URL to name adf-config.xml.
        System.out.println("adf config url = " + configUrl.toString());
        Assert.assertTrue(configUrl.toString().contains("adf-config.xml"));
    }
    
    @Test
    public void testGetAdfConfigNode() throws Exception {
        // Creates the file only when missing, so this test passes whether or not the file already
        // exists.
        if (!mConfigManager.adfConfigExists()) {
            mConfigManager.createAdfConfig();
        }
        XMLSourceNode node = mConfigManager.getAdfConfigNode();
        Assert.assertNotNull(node);
    }
    
    @Test
    public void testGetAdfConfigModel() throws Exception {
        XMLSourceNode adfConfigSourceNode = mConfigManager.getAdfConfigNode();
        Assert.assertNotNull(adfConfigSourceNode);
        XmlModel destModel = mConfigManager.getAdfConfigModel(adfConfigSourceNode);
        Assert.assertNotNull(destModel);
    }

    @Test
    public void testAddOrUpdateElement() throws Exception {
        
        // make sure adf-config exists
        if (!mConfigManager.adfConfigExists()) {
            mConfigManager.createAdfConfig();
        }
        
        // run with this class's loader as the context class loader
        XmlModel destModel = null;
        // The thread's current context class loader is saved so the finally block can put it back,
        // whatever the body throws.
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try {
            
            Thread.currentThread().setContextClassLoader
                (getClass().getClassLoader());
            
            XMLSourceNode adfConfigSourceNode = mConfigManager.getAdfConfigNode();
            destModel = mConfigManager.getAdfConfigModel(adfConfigSourceNode);
            // The write lock is taken before the transaction starts and is released only in
            // finally, after both commits.
            destModel.getDomModel().acquireWriteLock();
            destModel.startTransaction("add_adf_config_element");
            
            // now, process the adf config
            Document doc = destModel.getDocument();
            
            // merge in the elements
            final String namespace = "http://xmlns.oracle.com/adf/pageeditor/config/1";
            final String prefix = "pe1";
            // Classpath-style path to the XML snippet; configMap hands it and the element name to
            // GenericAdfConfigWriter under the keys sourcePath and sourceElement.
            final String sourcePath = "oracle/webcenter/dt/config/resource/sample-config-xml-snippet.xml";
            final String sourceElement = "page-editor-config-1";

            // check if it exists, should not
            Element existingConfig =
                mConfigManager.getElement(doc, namespace, sourceElement);
            // Absence here is a precondition, so the non-null check after the commit can only pass
            // if addOrUpdateElement inserted the element.
            Assert.assertNull("Existing config is not null", existingConfig);
            
            // create the config writer
            GenericAdfConfigWriter genericWriter =
                new GenericAdfConfigWriter();
            
            // create the map
            Map configMap = new HashMap(10);
            configMap.put("sourceElement", sourceElement);
            configMap.put("sourcePath", sourcePath);
            
            // create new config
            Element currentConfig = null;
            // currentConfig stays null to match the failed lookup above, so both the merge and
            // addOrUpdateElement are called as for a new element.
            Element newConfig =
                genericWriter.mergeADFConfiguration(mConfigCtx, namespace,
                                                    prefix, sourceElement,
                                                    currentConfig, configMap);
            
            // add it
            mConfigManager.addOrUpdateElement(doc, namespace, prefix,
                                              currentConfig, newConfig);
            
            // Commit comes before save, so the saved node carries the change; the element is then
            // read back from the same Document.
            destModel.commitTransaction();
            adfConfigSourceNode.save();
            
            // check that it now exists
            Element addedConfig =
                mConfigManager.getElement(doc, namespace, sourceElement);
            Assert.assertNotNull(addedConfig);

            // update it, just changing to same, no effective change
            destModel.startTransaction("add_adf_config_element");
            // Second pass gives the found element as current and the same newConfig, exercising
            // the update path with no effective change, in its own transaction.
            mConfigManager.addOrUpdateElement(doc, namespace, prefix,
                                              addedConfig, newConfig);

            destModel.commitTransaction();
            adfConfigSourceNode.save();
            
        }
        finally {
            // Runs even when an assertion fails, so neither the write lock nor the swapped class
            // loader stays in place for later tests.
            destModel.getDomModel().releaseWriteLock();
            Thread.currentThread().setContextClassLoader(cl);
        }
        
    }
    
}
