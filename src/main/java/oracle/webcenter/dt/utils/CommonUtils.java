package oracle.webcenter.dt.utils;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdeveloper.xml.wl.ear.WeblogicApplicationNode;
import oracle.jdeveloper.xml.wl.war.WeblogicWebAppNode;
import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.config.ear.writer.AdfConfigWriterUtil;
import oracle.webcenter.dt.config.exception.ConfigurationException;
import oracle.webcenter.internal.dt.config.AdfConfigManager;
import oracle.webcenter.internal.dt.resource.WebCenterDTBundle;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Utilities of the design-time code: the configuration files it writes, and how it reads and
 * edits them.
 */
public class CommonUtils {

    /**
     * An edit of an XML document.
     */
    public interface DocumentEdit {

        /**
         * Edits the document.
         * 
         * @param document the document
         * @throws ConfigurationException when the edit cannot be made
         */
        void edit(Document document) throws ConfigurationException;
    }

    /**
     * A read of an XML document.
     * 
     * @param <T> what is read
     * @param <E> the exception the read may raise
     */
    public interface DocumentRead<T, E extends Exception> {

        /**
         * Reads the document.
         * 
         * @param document the document
         * @return what is read
         * @throws E when the read fails
         */
        T read(Document document) throws E;
    }

    /**
     * Tells whether each configuration file this code writes for a workspace and project is
     * either absent or writable: adf-config.xml, weblogic-application.xml, web.xml and
     * weblogic.xml.
     * 
     * @param configCtx the configuration context
     * @return true when all of them can be updated
     */
    public static boolean canUpdateConfigFiles(ConfigurationContext configCtx) {
        Project project = configCtx.getProject();
        URL adfConfigUrl = new AdfConfigManager(configCtx).getAdfConfigUrl();
        if (URLFileSystem.exists(adfConfigUrl) && !URLFileSystem.canWrite(adfConfigUrl)) {
            return false;
        }
        XMLSourceNode[] nodes = {
            WeblogicApplicationNode.findInElement(configCtx.getWorkspace()), WebAppNode.findIn(project),
            WeblogicWebAppNode.findIn(project)
        };
        for (XMLSourceNode node : nodes) {
            if (node != null && !URLFileSystem.canWrite(node.getURL())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Edits the document of a node in one transaction, under the write lock, then saves it. When
     * the edit fails, the transaction is rolled back.
     * 
     * @param node the node
     * @param name the transaction's name
     * @param edit the edit
     * @throws ConfigurationException when the edit fails or the file cannot be saved
     */
    public static void editAndSave(XMLSourceNode node, String name, DocumentEdit edit) throws ConfigurationException {
        XmlModel model = XMLSourceNode.getXmlContext(new Context(node)).getModel();
        model.getDomModel().acquireWriteLock();
        try {
            model.startTransaction(name);
            try {
                edit.edit(model.getDocument());
                model.commitTransaction();
            } catch (ConfigurationException | RuntimeException e) {
                model.rollbackTransaction();
                throw e;
            }
            node.save();
        } catch (IOException e) {
            throw new ConfigurationException(WebCenterDTBundle.format("FILE_NOT_UPDATED", node.getURL()), e);
        } finally {
            model.getDomModel().releaseWriteLock();
        }
    }

    /**
     * Reads the document of a node under the read lock.
     * 
     * @param node the node
     * @param reader the read
     * @return what is read
     * @throws E when the read fails
     */
    public static <T, E extends Exception> T read(XMLSourceNode node, DocumentRead<T, E> reader) throws E {
        XmlModel model = XMLSourceNode.getXmlContext(new Context(node)).getModel();
        model.acquireReadLock();
        try {
            return reader.read(model.getDocument());
        } finally {
            model.releaseReadLock();
        }
    }

    /**
     * Tells whether the root of a node's document has an entry whose field holds a value.
     * 
     * @param node the node, or null for a file that does not exist
     * @param entryName the entry's local name
     * @param fieldName the local name of the entry's field
     * @param value the value
     * @return true when there is such an entry
     */
    public static boolean entryExists(XMLSourceNode node, String entryName, String fieldName, String value) {
        return node != null &&
            read(node, document -> findEntry(document.getDocumentElement(), entryName, fieldName, value) != null);
    }

    /**
     * Returns the entry of a parent whose field holds a value, for example the servlet whose
     * servlet-name is "faces".
     * 
     * @param parent the parent
     * @param entryName the entry's local name
     * @param fieldName the local name of the entry's field
     * @param value the value
     * @return the first such entry, or null
     */
    public static Element findEntry(Element parent, String entryName, String fieldName, String value) {
        for (Element entry : getChildElements(parent, entryName)) {
            if (value.equals(getChildText(entry, fieldName))) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Appends an entry to a parent, with a field per name and value pair, in their order; a pair
     * whose value is null is left out. The entry and its fields take the parent's namespace.
     * 
     * @param parent the parent
     * @param entryName the entry's local name
     * @param fields the fields' local names and values, in pairs
     * @return the new entry
     */
    public static Element addEntry(Element parent, String entryName, String... fields) {
        Element entry = AdfConfigWriterUtil.createChildElement(parent, entryName);
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] != null) {
                AdfConfigWriterUtil.createChildElement(entry, fields[i]).setTextContent(fields[i + 1]);
            }
        }
        return entry;
    }

    /**
     * Returns the child elements of a local name.
     * 
     * @param parent the parent
     * @param name the children's local name
     * @return the children, in document order
     */
    public static List<Element> getChildElements(Element parent, String name) {
        List<Element> children = new ArrayList<Element>();
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && name.equals(child.getLocalName())) {
                children.add((Element) child);
            }
        }
        return children;
    }

    /**
     * Returns the trimmed text of the first child element of a local name.
     * 
     * @param parent the parent
     * @param name the child's local name
     * @return the text, or null when there is no such child
     */
    public static String getChildText(Element parent, String name) {
        List<Element> children = getChildElements(parent, name);
        return children.isEmpty() ? null : children.get(0).getTextContent().trim();
    }
}
