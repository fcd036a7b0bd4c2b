/*
 * Tests three DOM helpers in AdfConfigWriterUtil on elements built with the Oracle XML parser's
 * NodeFactory. setAttribute must set a missing attribute but refuse to overwrite it with a
 * different value. getOrCreateChildElement must return an existing child matching namespace and
 * local name, or append a new one. createChildElement must append a new child on every call, even
 * with a repeated name.
 */
package oracle.webcenter.dt.config.ear.writer;

import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.config.WebCenterConfigTestCase;
import oracle.webcenter.dt.config.exception.InconsistentConfigurationException;
import oracle.xml.parser.v2.NodeFactory;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@RunWith(JDevRunner.class)
public class AdfConfigWriterUtilTest extends WebCenterConfigTestCase {
    public AdfConfigWriterUtilTest() {
    }
    
    @Test
    public void testSetAttribute() throws Exception {
        NodeFactory nodeFactory = new NodeFactory();
        Element element = nodeFactory.createElementNS("parent",
                                                      "p", 
                                                      "http://xmlns.oracle.com/parent");
        
        // The element has no attribute yet, so this first call sets it.
        AdfConfigWriterUtil.setAttribute(element, "attribute", "value");
        String value = element.getAttribute("attribute");
        Assert.assertEquals("Attribute value does not match expected value", "value", value);
        
        try{
          // A different value for an attribute already set raises
          // InconsistentConfigurationException; the assertion after the block shows the first
          // value survives the failed call.
          AdfConfigWriterUtil.setAttribute(element, "attribute", "another value");
          Assert.fail("Expected InconsistentConfigurationException not raised");
        }catch(InconsistentConfigurationException e){
          // this exception is expected
        }
        Assert.assertEquals("Attribute value does not match expected value", "value", element.getAttribute("attribute"));
        
    }

    @Test
    public void testGetOrCreateChildElement() throws Exception {
        NodeFactory nodeFactory = new NodeFactory();

        // 1. Create the parent
        Element parentEl = nodeFactory.createElementNS("parent","p","http://xmlns.oracle.com/parent");
    
        // 2. Add a child to the parent
        Element childEl = nodeFactory.createElementNS("child1","c1","http://xmlns.oracle.com/child1");
        // The lookup in step 3 uses this child's namespace URI and local name, so it must find
        // this node rather than append another.
        parentEl.appendChild(childEl);
    
        // 3. Call getOrCreateChildElement on an existing child
        Element test1 = AdfConfigWriterUtil.getOrCreateChildElement(parentEl, "http://xmlns.oracle.com/child1", "child1");
        Assert.assertNotNull("getOrCreateChildElement failed to locate existing element", test1);
    
        // 4. Call getOrCreateChildElement on an non-existing child
        Element test2 = AdfConfigWriterUtil.getOrCreateChildElement(parentEl, "http://xmlns.oracle.com/child2", "child2");
        // No child2 exists yet, so this call has to create and attach one.
        Assert.assertNotNull("getOrCreateChildElement failed to create new child element", test2);
    
        // 5. Make sure child was in fact created
        NodeList children = parentEl.getElementsByTagNameNS("http://xmlns.oracle.com/child2","child2");
        // getElementsByTagNameNS searches all descendants of the parent; a count of exactly 1
        // shows the call appended one child2 and no more.
        Assert.assertEquals("failed to locate element created by getOrCreateChildElement", 1, children.getLength());
    
    }

    @Test
    public void testCreateChildElement() throws Exception {
        NodeFactory nodeFactory = new NodeFactory();

        // 1. Create parent
        Element parent = nodeFactory.createElementNS("parent", "p", "http://www.oracle.com/webcenter/test");
        Assert.assertNotNull(parent);
    
        // 2. verify parent has no children
        Assert.assertTrue(parent.getChildNodes().getLength() == 0);
    
        // 3. add first child and verify it was added
        Element newElement = AdfConfigWriterUtil.createChildElement(parent, "child1");
        Assert.assertNotNull(newElement);
        Assert.assertTrue(parent.getChildNodes().getLength() == 1);
    
        // 4. add second child (with same name) and verify it was added
        newElement = AdfConfigWriterUtil.createChildElement(parent, "child1");
        Assert.assertNotNull(newElement);
        // Counts go 0, 1, 2, 3 across the three calls: each call appends, whether or not a child
        // with that name is already present.
        Assert.assertTrue(parent.getChildNodes().getLength() == 2);
    
        // 5. add third child (with different name) and verify it was added
        newElement = AdfConfigWriterUtil.createChildElement(parent, "child2");
        Assert.assertNotNull(newElement);
        Assert.assertTrue(parent.getChildNodes().getLength() == 3);
    }


}
