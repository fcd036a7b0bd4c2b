/*
 * Copies file1.xml from the data-files folder into the test project, opens it through an
 * XMLSourceNode's XML model, edits its DOM inside a model transaction under the write lock, and
 * saves. Each test then re-parses the saved file with a plain JAXP parser, so the assertions check
 * what reached disk rather than the in-memory model. Reads use the read lock, which is released
 * before the write lock is taken.
 */
package oracle.ide.test;

import java.io.File;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.jdeveloper.test.JDevRunner;
import oracle.xml.parser.v2.NodeFactory;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@RunWith(JDevRunner.class)
public class XmlefTest extends IdeTestCase {

  @Test
  public void testRemoveElementFromXmlFile() throws Exception {
    // The data directory has to be set before the copy below so the fixture can find file1.xml
    // beside this class.
    mJdevFixture.setDataDirectory(XmlefTest.class.getResource(IdeTestCase.DATA_FILES_DIR));
    // The name does not start with adf/META-INF, so the target path is also file1.xml.
    addResourceToApplication("file1.xml");
    URL fileUrl = new URL("file://" + mProject.getBaseDirectory() + File.separator + "file1.xml");
    XmlModel xmlModel = null;
    Document xmlDoc = null;
    Element xmlParent = null;
    XMLSourceNode xmlSourceNode = new XMLSourceNode(fileUrl);
    xmlModel = XMLSourceNode.getXmlContext(new Context(xmlSourceNode)).getModel();
    Element elem1 = null;
    try {
      xmlModel.getDomModel().acquireReadLock();
      xmlDoc = xmlModel.getDocument();
      elem1 = getElement(xmlDoc, "http://xmlns.oracle.com/test", "element1");
      xmlParent = xmlDoc.getDocumentElement();
    }
    finally {
      xmlModel.getDomModel().releaseReadLock();
    }
    // When no element1 in that namespace exists, nothing is edited or saved and the final count
    // reads the file as copied.
    if (elem1 != null) { 
      try {
        xmlModel.getDomModel().acquireWriteLock();
        // Appending the current time in milliseconds gives each transaction a distinct name.
        xmlModel.startTransaction("remove element" + System.currentTimeMillis());
        xmlParent.removeChild(elem1);
        xmlModel.commitTransaction();
        // Saving writes the committed model back to the file that readFile parses.
        xmlSourceNode.save();
      }
      finally {
        if (xmlModel != null) {
          xmlModel.getDomModel().releaseWriteLock();
        }
      }
    }
    Assert.assertEquals(0, readFile(fileUrl).getElementsByTagNameNS("http://xmlns.oracle.com/test", "element1").getLength());
  }

  @Test
  public void testAddElementToXmlFile() throws Exception {
    mJdevFixture.setDataDirectory(XmlefTest.class.getResource(IdeTestCase.DATA_FILES_DIR));
    addResourceToApplication("file1.xml");
    URL fileUrl = new URL("file://" + mProject.getBaseDirectory() + File.separator + "file1.xml");
    XmlModel xmlModel = null;
    Document xmlDoc = null;
    Element xmlParent = null;
    XMLSourceNode xmlSourceNode = new XMLSourceNode(fileUrl);
    xmlModel = XMLSourceNode.getXmlContext(new Context(xmlSourceNode)).getModel();
    try {
      xmlModel.getDomModel().acquireReadLock();
      xmlDoc = xmlModel.getDocument();
      xmlParent = xmlDoc.getDocumentElement();
    }
    finally {
      xmlModel.getDomModel().releaseReadLock();
    }
    // NodeFactory builds the element outside xmlDoc, so it is deep-copied with importNode before
    // appending; DOM rejects a child owned by another document.
    Element elem4 = createElement("element4", "value4");
    try {
      xmlModel.getDomModel().acquireWriteLock();
      xmlModel.startTransaction("add element" + System.currentTimeMillis());
      // The document and root are fetched again while the write lock is held, so the edit works on
      // the model's current state.
      xmlDoc = xmlModel.getDocument();
      xmlParent = xmlDoc.getDocumentElement();
      xmlParent.appendChild(xmlDoc.importNode(elem4, true));
      xmlModel.commitTransaction();
      xmlSourceNode.save();
    }
    finally {
      if (xmlModel != null) {
        xmlModel.getDomModel().releaseWriteLock();
      }
    }
    // The new element has no namespace, so a match on the plain tag name finds it.
    NodeList added = readFile(fileUrl).getElementsByTagName("element4");
    Assert.assertEquals(1, added.getLength());
    Assert.assertEquals("value4", added.item(0).getTextContent());
  }

  /**
   * Parses the file as it was saved.
   */
  private Document readFile(URL fileUrl) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Namespace awareness lets getElementsByTagNameNS match element1 by namespace and local name.
    factory.setNamespaceAware(true);
    return factory.newDocumentBuilder().parse(fileUrl.toString());
  }

private Element getElement(Document doc, String namespace, String elementName) throws Exception {
    Element element = null;
    Element parent = doc.getDocumentElement();
    // Searches all descendants of the root and keeps the first match in document order, or null
    // when there is none.
    NodeList nodes = parent.getElementsByTagNameNS(namespace, elementName);
    if ((nodes != null) && (nodes.getLength() > 0)) {
        element = (Element)nodes.item(0);
    }
    return element;
}

private Element createElement(String name, String value) {
    /*
     * create DOM element node.
     */
    NodeFactory nodeFactory = new NodeFactory();
    Element element = nodeFactory.createElement(name);
    element.setTextContent(value);
    return element;
  }
}
