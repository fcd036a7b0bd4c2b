package oracle.webcenter.internal.dt.config;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.net.URLFileSystem;
import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.config.ear.writer.AdfConfigWriterUtil;
import oracle.webcenter.dt.config.exception.ConfigurationException;
import oracle.webcenter.dt.utils.CommonUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Finds, creates and edits the application's .adf/META-INF/adf-config.xml.
 */
public class AdfConfigManager {

    /** The namespace of the adf-config root element. */
    public static final String ADF_CONFIG_NAMESPACE = "http://xmlns.oracle.com/adf/config";

    private final ConfigurationContext mConfigCtx;

    /**
     * Creates the manager of a context's application.
     * 
     * @param configCtx the configuration context
     */
    public AdfConfigManager(ConfigurationContext configCtx) {
        mConfigCtx = configCtx;
    }

    /**
     * Returns the location of adf-config.xml, under the workspace's directory.
     * 
     * @return the file's URL
     */
    public URL getAdfConfigUrl() {
        try {
            return new URL(mConfigCtx.getWorkspace().getURL(), ".adf/META-INF/adf-config.xml");
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Tells whether adf-config.xml exists.
     * 
     * @return true when it exists
     */
    public boolean adfConfigExists() {
        return URLFileSystem.exists(getAdfConfigUrl());
    }

    /**
     * Writes a new adf-config.xml holding an empty adf-config root.
     * 
     * @throws ConfigurationException when the file cannot be written
     */
    public void createAdfConfig() throws ConfigurationException {
        CommonUtils.editAndSave(getAdfConfigNode(), "create_adf_config",
                                document -> document.appendChild(document.createElementNS(ADF_CONFIG_NAMESPACE,
                                                                                           "adf-config")));
    }

    /**
     * Returns the IDE node of adf-config.xml.
     * 
     * @return the node
     */
    public XMLSourceNode getAdfConfigNode() {
        return new XMLSourceNode(getAdfConfigUrl());
    }

    /**
     * Returns the XML model of an adf-config.xml node.
     * 
     * @param node the node
     * @return its model
     */
    public XmlModel getAdfConfigModel(XMLSourceNode node) {
        return XMLSourceNode.getXmlContext(new Context(node)).getModel();
    }

    /**
     * Returns an element of a document.
     * 
     * @param doc the document
     * @param namespace the element's namespace
     * @param elementName its local name
     * @return the first such element anywhere in the document, or null
     */
    public Element getElement(Document doc, String namespace, String elementName) {
        return (Element) doc.getElementsByTagNameNS(namespace, elementName).item(0);
    }

    /**
     * Puts a copy of an element into a document, under the root, in place of the current element
     * when there is one. The copy is named prefix:name in the namespace, and so are its
     * descendants that shared the element's namespace.
     * 
     * @param doc the document
     * @param namespace the namespace of the copy
     * @param prefix its prefix
     * @param currentElement the element to replace, or null
     * @param newElement the element to copy
     */
    public void addOrUpdateElement(Document doc, String namespace, String prefix, Element currentElement,
                                   Element newElement) {
        Element copy = moveToNamespace(doc, (Element) doc.importNode(newElement, true),
                                       newElement.getNamespaceURI(), namespace, prefix);
        if (currentElement != null && currentElement.getParentNode() != null) {
            currentElement.getParentNode().replaceChild(copy, currentElement);
        } else {
            doc.getDocumentElement().appendChild(copy);
        }
    }

    /**
     * Renames an element and its descendants of one namespace into another namespace and prefix.
     */
    private Element moveToNamespace(Document doc, Element element, String fromNamespace, String namespace,
                                    String prefix) {
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                child = moveToNamespace(doc, (Element) child, fromNamespace, namespace, prefix);
            }
        }
        if (!Objects.equals(fromNamespace, element.getNamespaceURI())) {
            return element;
        }
        return (Element) doc.renameNode(element, namespace,
                                        AdfConfigWriterUtil.getQualifiedName(prefix, element.getLocalName()));
    }
}
