package oracle.webcenter.dt.config.ear.writer;

import java.util.Objects;

import oracle.webcenter.dt.config.exception.InconsistentConfigurationException;
import oracle.webcenter.internal.dt.resource.WebCenterDTBundle;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * DOM helpers for the configuration writers.
 */
public class AdfConfigWriterUtil {

    /**
     * Sets an attribute that holds no value or the same value.
     * 
     * @param element the element
     * @param name the attribute's name
     * @param value its value
     * @throws InconsistentConfigurationException when the attribute holds another value
     */
    public static void setAttribute(Element element, String name, String value)
        throws InconsistentConfigurationException {
        if (element.hasAttribute(name) && !element.getAttribute(name).equals(value)) {
            throw new InconsistentConfigurationException(
                WebCenterDTBundle.format("ATTRIBUTE_CONFLICT", name, element.getAttribute(name), value));
        }
        element.setAttribute(name, value);
    }

    /**
     * Returns a direct child of a name and namespace, appending a new one when there is none. The
     * new child takes the parent's prefix when it is in the parent's namespace, and no prefix
     * otherwise.
     * 
     * @param parent the parent
     * @param namespace the child's namespace
     * @param name the child's local name
     * @return the child
     */
    public static Element getOrCreateChildElement(Element parent, String namespace, String name) {
        Element child = findChildElement(parent, name, namespace);
        if (child == null) {
            String prefix = Objects.equals(namespace, parent.getNamespaceURI()) ? parent.getPrefix() : null;
            child = parent.getOwnerDocument().createElementNS(namespace, getQualifiedName(prefix, name));
            parent.appendChild(child);
        }
        return child;
    }

    /**
     * Appends a new child in the parent's namespace, with the parent's prefix.
     * 
     * @param parent the parent
     * @param name the child's local name
     * @return the new child
     */
    public static Element createChildElement(Element parent, String name) {
        Element child =
            parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(),
                                                      getQualifiedName(parent.getPrefix(), name));
        parent.appendChild(child);
        return child;
    }

    /**
     * Returns a direct child of a name and namespace.
     * 
     * @param parent the parent
     * @param name the child's local name
     * @param namespace the child's namespace
     * @return the first such child, or null
     */
    public static Element findChildElement(Element parent, String name, String namespace) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && name.equals(child.getLocalName()) &&
                Objects.equals(namespace, child.getNamespaceURI())) {
                return (Element) child;
            }
        }
        return null;
    }

    /**
     * Returns the qualified name of a local name with a prefix.
     * 
     * @param prefix the prefix, or null or empty for none
     * @param name the local name
     * @return prefix:name, or the name alone
     */
    public static String getQualifiedName(String prefix, String name) {
        return (prefix == null || prefix.isEmpty()) ? name : prefix + ":" + name;
    }
}
