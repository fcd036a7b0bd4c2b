package oracle.webcenter.dt.config.ear.writer;

import java.util.Map;

import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.config.exception.ConfigurationException;
import oracle.xml.parser.v2.NodeFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Merges MDS configuration into the adf-mds-config element of adf-config.xml. The map entries
 * are "namespace" (String[]: metadata namespace paths), "type-definition" (String[]) and "match"
 * (MdsConfigMatch[]). They go into the mds-config child, values trimmed and none added twice.
 */
public class MdsAdfConfigWriter extends AbstractConfigWriter {

    /** The namespace of the mds-config element and its descendants. */
    public static final String MDS_CONFIG_NAMESPACE = "http://xmlns.oracle.com/mds/config";

    @Override
    protected boolean hasWrapperElement() {
        return true;
    }

    @Override
    protected boolean elementExistsInWrapper(Element configElement, Element newElement) throws ConfigurationException {
        return AdfConfigWriterUtil.findChildElement(configElement, newElement.getLocalName(),
                                                    newElement.getNamespaceURI()) != null;
    }

    @Override
    protected void insertElementInWrapper(Element configElement, Element newElement) throws ConfigurationException {
        configElement.appendChild(configElement.getOwnerDocument().importNode(newElement, true));
    }

    /**
     * Merges the map's namespaces, type definitions and matches into a copy of the current
     * adf-mds-config element, or into a new one.
     * 
     * @return the merged element
     * @throws ConfigurationException when an attribute to set holds another value
     */
    @Override
    public Element mergeADFConfiguration(ConfigurationContext configCtx, String namespace, String prefix,
                                         String elementName, Element currentConfig,
                                         Map<String, ?> configMap) throws ConfigurationException {
        Element config =
            (currentConfig != null) ? (Element) currentConfig.cloneNode(true) :
            new NodeFactory().createElementNS(elementName, prefix, namespace);
        Element mdsConfig = AdfConfigWriterUtil.getOrCreateChildElement(config, MDS_CONFIG_NAMESPACE, "mds-config");

        String[] namespaces = (String[]) configMap.get("namespace");
        if (namespaces != null) {
            Element grouping =
                AdfConfigWriterUtil.getOrCreateChildElement(mdsConfig, MDS_CONFIG_NAMESPACE, "metadata-namespaces");
            for (String path : namespaces) {
                getOrCreateEntry(grouping, "namespace", "path", path.trim());
            }
        }

        String[] typeDefinitions = (String[]) configMap.get("type-definition");
        if (typeDefinitions != null) {
            Element typeConfig =
                AdfConfigWriterUtil.getOrCreateChildElement(mdsConfig, MDS_CONFIG_NAMESPACE, "type-config");
            Element grouping =
                AdfConfigWriterUtil.getOrCreateChildElement(typeConfig, MDS_CONFIG_NAMESPACE, "type-definitions");
            for (String typeDefinition : typeDefinitions) {
                if (!textElementExists(grouping, typeDefinition.trim())) {
                    AdfConfigWriterUtil.createChildElement(grouping, "type-definition").setTextContent(typeDefinition.trim());
                }
            }
        }

        MdsConfigMatch[] matches = (MdsConfigMatch[]) configMap.get("match");
        if (matches != null) {
            Element grouping =
                AdfConfigWriterUtil.getOrCreateChildElement(mdsConfig, MDS_CONFIG_NAMESPACE, "cust-config");
            for (MdsConfigMatch match : matches) {
                Element matchElement = getOrCreateEntry(grouping, "match", "path", match.getPath().trim());
                for (String className : match.getCustomizationClasses()) {
                    getOrCreateEntry(matchElement, "customization-class", "name", className.trim());
                }
            }
        }
        return config;
    }

    /**
     * Returns the child of a grouping whose attribute holds a value, appending a new one when
     * there is none.
     */
    private Element getOrCreateEntry(Element grouping, String childName, String attrName,
                                     String value) throws ConfigurationException {
        Element entry = findElementWithAttrValue(grouping, childName, attrName, value);
        if (entry == null) {
            entry = AdfConfigWriterUtil.createChildElement(grouping, childName);
            AdfConfigWriterUtil.setAttribute(entry, attrName, value);
        }
        return entry;
    }

    /**
     * Tells whether a grouping has a type-definition child whose trimmed text is a value.
     */
    private boolean textElementExists(Element grouping, String value) {
        for (Node child = grouping.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && "type-definition".equals(child.getLocalName()) &&
                value.equals(child.getTextContent().trim())) {
                return true;
            }
        }
        return false;
    }
}
