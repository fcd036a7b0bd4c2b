package oracle.webcenter.dt.config.ear.writer;

import java.net.URL;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.config.exception.ConfigurationException;
import oracle.webcenter.internal.dt.resource.WebCenterDTBundle;
import oracle.xml.parser.v2.NodeFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Merges configuration into an element of adf-config.xml. The configuration comes from an XML
 * resource: the map entry "sourcePath" names the resource on the class path, and the entry
 * "sourceElement" the element to take from it. A writer with a wrapper element puts that element
 * into the wrapper; a writer without one gives the element itself.
 */
public abstract class AbstractConfigWriter {

    private static final String SOURCE_PATH = "sourcePath";
    private static final String SOURCE_ELEMENT = "sourceElement";

    /**
     * Tells whether the writer's configuration element wraps the elements it merges.
     * 
     * @return true for a wrapper element
     */
    protected abstract boolean hasWrapperElement();

    /**
     * Tells whether a wrapper holds an element already.
     * 
     * @param configElement the wrapper
     * @param newElement the element to merge
     * @return true when it is held
     * @throws ConfigurationException when the wrapper cannot be read
     */
    protected abstract boolean elementExistsInWrapper(Element configElement, Element newElement)
        throws ConfigurationException;

    /**
     * Puts an element into a wrapper.
     * 
     * @param configElement the wrapper
     * @param newElement the element to merge
     * @throws ConfigurationException when the element cannot be put in
     */
    protected abstract void insertElementInWrapper(Element configElement, Element newElement)
        throws ConfigurationException;

    /**
     * Merges the configuration of the map with the current configuration element.
     * 
     * @param configCtx the configuration context
     * @param namespace the namespace of the configuration element
     * @param prefix its prefix
     * @param elementName its local name, also the source element when the map names none
     * @param currentConfig the current element, or null
     * @param configMap the configuration
     * @return the merged element, to be put in place by AdfConfigManager.addOrUpdateElement
     * @throws ConfigurationException when the source cannot be read
     */
    public Element mergeADFConfiguration(ConfigurationContext configCtx, String namespace, String prefix,
                                         String elementName, Element currentConfig,
                                         Map<String, ?> configMap) throws ConfigurationException {
        String sourceElement = (String) configMap.get(SOURCE_ELEMENT);
        Element newElement =
            getSourceElement(getSourceUrl(configMap), sourceElement != null ? sourceElement : elementName);
        if (!hasWrapperElement()) {
            return newElement;
        }
        Element wrapper =
            (currentConfig != null) ? (Element) currentConfig.cloneNode(true) :
            new NodeFactory().createElementNS(elementName, prefix, namespace);
        if (!elementExistsInWrapper(wrapper, newElement)) {
            insertElementInWrapper(wrapper, newElement);
        }
        return wrapper;
    }

    /**
     * Returns the resource that the map entry "sourcePath" names, found through the context class
     * loader.
     * 
     * @param configMap the configuration
     * @return the resource's URL
     * @throws ConfigurationException when the entry is not a String or names no resource
     */
    protected URL getSourceUrl(Map<String, ?> configMap) throws ConfigurationException {
        Object sourcePath = configMap.get(SOURCE_PATH);
        if (!(sourcePath instanceof String)) {
            throw new ConfigurationException(WebCenterDTBundle.format("SOURCE_PATH_NOT_STRING", sourcePath));
        }
        URL url = Thread.currentThread().getContextClassLoader().getResource((String) sourcePath);
        if (url == null) {
            throw new ConfigurationException(WebCenterDTBundle.format("SOURCE_NOT_FOUND", sourcePath));
        }
        return url;
    }

    /**
     * Reads an element of an XML resource: its root or an element below it.
     * 
     * @param sourceUrl the resource
     * @param elementName the element's local name
     * @return the first such element, or null
     * @throws ConfigurationException when the resource cannot be read
     */
    protected Element getSourceElement(URL sourceUrl, String elementName) throws ConfigurationException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().parse(sourceUrl.toString());
            return (Element) document.getElementsByTagNameNS("*", elementName).item(0);
        } catch (Exception e) {
            throw new ConfigurationException(WebCenterDTBundle.format("SOURCE_NOT_READ", sourceUrl), e);
        }
    }

    /**
     * Tells whether a grouping has a child of a name whose attribute holds a value.
     * 
     * @param grouping the grouping element
     * @param childName the child's local name
     * @param attrName the attribute's name
     * @param value the value
     * @return true when there is such a child
     */
    protected boolean elementWithAttrValueExists(Element grouping, String childName, String attrName,
                                                 String value) {
        return findElementWithAttrValue(grouping, childName, attrName, value) != null;
    }

    /**
     * Returns the first child of a grouping, of a name, whose attribute holds a value.
     * 
     * @return the child, or null
     */
    Element findElementWithAttrValue(Element grouping, String childName, String attrName, String value) {
        for (Node child = grouping.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && childName.equals(child.getLocalName()) &&
                value.equals(((Element) child).getAttribute(attrName))) {
                return (Element) child;
            }
        }
        return null;
    }
}
