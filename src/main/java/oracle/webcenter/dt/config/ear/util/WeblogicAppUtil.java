package oracle.webcenter.dt.config.ear.util;

import oracle.ide.model.Workspace;
import oracle.jdeveloper.xml.wl.ear.WeblogicApplicationNode;
import oracle.webcenter.dt.config.WeblogicAppLibrary;
import oracle.webcenter.dt.config.ear.writer.AdfConfigWriterUtil;
import oracle.webcenter.dt.config.exception.ConfigurationException;
import oracle.webcenter.dt.utils.CommonUtils;

import org.w3c.dom.Element;

/**
 * Reads and writes the application's weblogic-application.xml. Each entry is added once.
 */
public class WeblogicAppUtil {

    /** The shared libraries that mark an application as one this code configures. */
    private static final String[] WEBCENTER_SHARED_LIBS = { "oracle.webcenter.framework", "oracle.webcenter.portal.wccore" };

    /**
     * Returns the workspace's weblogic-application.xml node, creating the file when it is missing.
     * 
     * @param workspace the workspace
     * @return the node
     */
    public static WeblogicApplicationNode findOrCreateWeblogicAppNode(Workspace workspace) {
        return WeblogicApplicationNode.findOrCreateInElement(workspace);
    }

    /**
     * Tells whether the workspace has a weblogic-application.xml.
     * 
     * @param workspace the workspace
     * @return true when the file exists
     */
    public static boolean weblogicAppNodeExists(Workspace workspace) {
        return WeblogicApplicationNode.findInElement(workspace) != null;
    }

    /**
     * Tells whether weblogic-application.xml refers to a shared library.
     * 
     * @param workspace the workspace
     * @param libraryName the library's name
     * @return true when a library-ref names it
     */
    public static boolean sharedLibExists(Workspace workspace, String libraryName) {
        return entryExists(workspace, "library-ref", "library-name", libraryName);
    }

    /**
     * Adds a reference to a shared library.
     * 
     * @param workspace the workspace
     * @param library the library
     * @throws ConfigurationException when the file cannot be updated
     */
    public static void addSharedLib(Workspace workspace, WeblogicAppLibrary library) throws ConfigurationException {
        addEntry(workspace, "library-ref", "library-name", library.getName());
    }

    /**
     * Tells whether weblogic-application.xml refers to one of the shared libraries that mark the
     * application as one this code configures.
     * 
     * @param workspace the workspace
     * @return true when a library-ref names one of them
     */
    public static boolean webCenterSharedLibExists(Workspace workspace) {
        for (String libraryName : WEBCENTER_SHARED_LIBS) {
            if (sharedLibExists(workspace, libraryName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds an application listener.
     * 
     * @param workspace the workspace
     * @param listenerClass the listener's class
     * @throws ConfigurationException when the file cannot be updated
     */
    public static void addListener(Workspace workspace, String listenerClass) throws ConfigurationException {
        addEntry(workspace, "listener", "listener-class", listenerClass);
    }

    /**
     * Tells whether an application listener is there.
     * 
     * @param workspace the workspace
     * @param listenerClass the listener's class
     * @return true when a listener names the class
     */
    public static boolean listenerExist(Workspace workspace, String listenerClass) {
        return entryExists(workspace, "listener", "listener-class", listenerClass);
    }

    /**
     * Adds an xml/parser-factory entry naming the XML factories.
     * 
     * @param workspace the workspace
     * @param saxParserFactory the SAX parser factory
     * @param documentBuilderFactory the document builder factory
     * @param transformerFactory the transformer factory
     * @throws ConfigurationException when the file cannot be updated
     */
    public static void addXmlParserFactoryEntry(Workspace workspace, String saxParserFactory,
                                                String documentBuilderFactory,
                                                String transformerFactory) throws ConfigurationException {
        if (xmlParserFactoryEntryExist(workspace, saxParserFactory, documentBuilderFactory, transformerFactory)) {
            return;
        }
        CommonUtils.editAndSave(findOrCreateWeblogicAppNode(workspace), "add_xml_parser_factory", document -> {
            Element root = document.getDocumentElement();
            Element xml = AdfConfigWriterUtil.getOrCreateChildElement(root, root.getNamespaceURI(), "xml");
            CommonUtils.addEntry(xml, "parser-factory", "saxparser-factory", saxParserFactory,
                                 "document-builder-factory", documentBuilderFactory, "transformer-factory",
                                 transformerFactory);
        });
    }

    /**
     * Tells whether an xml/parser-factory entry names these XML factories.
     * 
     * @param workspace the workspace
     * @param saxParserFactory the SAX parser factory
     * @param documentBuilderFactory the document builder factory
     * @param transformerFactory the transformer factory
     * @return true when there is such an entry
     */
    public static boolean xmlParserFactoryEntryExist(Workspace workspace, String saxParserFactory,
                                                     String documentBuilderFactory, String transformerFactory) {
        WeblogicApplicationNode node = WeblogicApplicationNode.findInElement(workspace);
        return node != null && CommonUtils.read(node, document -> {
            for (Element xml : CommonUtils.getChildElements(document.getDocumentElement(), "xml")) {
                for (Element factory : CommonUtils.getChildElements(xml, "parser-factory")) {
                    if (saxParserFactory.equals(CommonUtils.getChildText(factory, "saxparser-factory")) &&
                        documentBuilderFactory.equals(CommonUtils.getChildText(factory, "document-builder-factory")) &&
                        transformerFactory.equals(CommonUtils.getChildText(factory, "transformer-factory"))) {
                        return true;
                    }
                }
            }
            return false;
        });
    }

    private static boolean entryExists(Workspace workspace, String entryName, String fieldName, String value) {
        return CommonUtils.entryExists(WeblogicApplicationNode.findInElement(workspace), entryName, fieldName, value);
    }

    private static void addEntry(Workspace workspace, String entryName, String fieldName,
                                 String value) throws ConfigurationException {
        if (!entryExists(workspace, entryName, fieldName, value)) {
            CommonUtils.editAndSave(findOrCreateWeblogicAppNode(workspace), "add_" + entryName,
                                    document -> CommonUtils.addEntry(document.getDocumentElement(), entryName,
                                                                     fieldName, value));
        }
    }
}
