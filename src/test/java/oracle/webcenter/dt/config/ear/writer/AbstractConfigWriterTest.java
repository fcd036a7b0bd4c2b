/*
 * Tests inherited helpers of AbstractConfigWriter through AbstractConfigWriterImpl: resolving a
 * sourcePath entry to a URL, loading a named element from an XML resource, and finding a child
 * element by tag and attribute value. Fixture URLs for the element tests come straight from the
 * context class loader, so those tests do not depend on getSourceUrl.
 */
package oracle.webcenter.dt.config.ear.writer;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.config.WebCenterConfigTestCase;
import oracle.webcenter.dt.config.exception.ConfigurationException;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.w3c.dom.Element;

@RunWith(JDevRunner.class)
public class AbstractConfigWriterTest extends WebCenterConfigTestCase  {
    public AbstractConfigWriterTest() {
    }
    
    @Test
    public void testGetSourceUrl() throws Exception {
        // 1. Test a nonexistent path
        AbstractConfigWriterImpl writer = new AbstractConfigWriterImpl();
        Map newConfig = new HashMap(10);
        try{
            // No resource exists at this path, so getSourceUrl must throw ConfigurationException;
            // Assert.fail throws an AssertionError, which the handler below does not catch.
            newConfig.put("sourcePath", "oracle/webcenter/dt/config/resource/foo.xml");
            writer.getSourceUrl(newConfig);
            Assert.fail("Expected ConfigurationException was not raised");
        }catch(ConfigurationException e){
            System.out.println("Expected ConfigurationException raised");
        }
        
        // 2. Test an existing path
        newConfig.put("sourcePath", "oracle/webcenter/dt/config/resource/sample-config-xml-snippet.xml");
        // The same map is reused; the put above replaced the missing path with one that exists.
        URL url = writer.getSourceUrl(newConfig);
        Assert.assertNotNull(url);
    }
    
    @Test
    public void testGetSourceElement() throws Exception {

        AbstractConfigWriterImpl writer = new AbstractConfigWriterImpl();
        // getResource returns null for a missing resource, and that null would be passed to
        // getSourceElement unchecked.
        ClassLoader ldr = Thread.currentThread().getContextClassLoader();
        
        // 1. Test retrieving the top level element 
        URL sourceUrl1 = ldr.getResource("oracle/webcenter/dt/config/resource/sample-config-xml-snippet.xml");
        Element sourceElement1 = writer.getSourceElement(sourceUrl1, "page-editor-config-1");
        Assert.assertNotNull(sourceElement1);
        
        // 2. Test retrieving a non top level element 
        URL sourceUrl2 = ldr.getResource("oracle/webcenter/dt/config/resource/sample-config-xml-doc.xml");
        Element sourceElement2 = writer.getSourceElement(sourceUrl2, "page-editor-config-2");
        Assert.assertNotNull(sourceElement2);
    }
    
    @Test
    public void testElementWithAttrValueExists() throws Exception {
        
        AbstractConfigWriterImpl writer = new AbstractConfigWriterImpl();
        ClassLoader ldr = Thread.currentThread().getContextClassLoader();

        // 1. Retrieve the top level element
        URL sourceUrl1 = ldr.getResource("oracle/webcenter/dt/config/resource/sample-config-grouping.xml");
        Element grouping = writer.getSourceElement(sourceUrl1, "addon-panels");
        Assert.assertNotNull(grouping);

        // 2. Check for children by attribute value
        Assert.assertTrue(writer.elementWithAttrValueExists(grouping,"addon-panel","name", "oracle.adf.pageeditor.addonpanels.resource-catalog"));
        // The lookup is not tied to the name attribute: any attribute name and value pair on an
        // addon-panel child counts.
        Assert.assertTrue(writer.elementWithAttrValueExists(grouping,"addon-panel","enable-selection", "true"));
        // The grouping resource must hold an addon-panel with this name as well; only
        // nonExistentValue is expected to be missing.
        Assert.assertTrue(writer.elementWithAttrValueExists(grouping,"addon-panel","name", "oracle.foooooooooo"));
        Assert.assertFalse(writer.elementWithAttrValueExists(grouping,"addon-panel","name", "nonExistentValue"));

    }
}
