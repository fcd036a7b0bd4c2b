/*
 * Tests that merging MDS settings into the application's adf-config document keeps one entry per
 * value. testMergeADFConfiguration feeds namespace, type-definition and match maps through
 * mergeConfiguration. That method runs each merge under a write lock and transaction on the
 * adf-config model, writes the merged element back and saves it. After each merge, a validate
 * method reopens the model under a read lock and counts matching children. Each list is merged
 * twice, so an exact-match count of one covers duplicates both within one input and across merges.
 * testMergeExistingADFConfiguration seeds the document first, then repeats those merges.
 */
package oracle.webcenter.dt.config.ear.writer;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.config.WebCenterConfigTestCase;
import oracle.webcenter.dt.config.ear.AdfConfigWriterRegistry;
import oracle.webcenter.dt.config.ear.ApplicationModel;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * JDevRunner runs the tests; mConfigManager, mConfigCtx and the adf-config they work on come from
 * WebCenterConfigTestCase and persist between the merge and validate calls.
 */
@RunWith(JDevRunner.class)
public class MdsAdfConfigWriterTest extends WebCenterConfigTestCase {

    // -- Private constants ---------------------------------------------------

    private static final String TEST_NAMESPACE_ORACLE = "http://www.oracle.com";
    /**
     * Namespaces are checked through the path attribute of each child of metadata-namespaces.
     */
    private static final String TEST_NAMESPACE_WEBCENTER = "http://www.oracle.com/webcenter";

    /**
     * Type definitions are checked through the text content of each child of type-definitions, not
     * an attribute.
     */
    private static final String TEST_TYPEDEF_1 = "/oracle/webcenter/test1.xsd";
    private static final String TEST_TYPEDEF_2 = "/oracle/webcenter/test2.xsd";

    /**
     * DOM getAttribute returns an empty string when the attribute is missing, so a match element
     * with no path attribute is also counted under this value.
     */
    private static final String TEST_MATCH_EMPTY_PATH = "";
    private static final String TEST_MATCH_PATH_1 = "/oracle/webcenter/test";
    private static final String TEST_MATCH_PATH_2 = "/oracle/webcenter/another/example";

    /**
     * Customization class names are checked through the name attribute of each child of a match
     * element.
     */
    private static final String TEST_CUST_CLASS_SITE = "oracle.adf.share.config.SiteCC";
    private static final String TEST_CUST_CLASS_USER = "oracle.adf.share.config.UserCC";


    // -- Constructors --------------------------------------------------------

    public MdsAdfConfigWriterTest() {
        super();
    }

    // -- TestCases -----------------------------------------------------------

    @Test
    public void testMergeADFConfiguration() throws Exception {
        // Raw map passed straight to the writer: the key names the kind of entry and the value is
        // an array of entries; the capacity only sizes the map.
        Map configMap = new HashMap(10);

        // Merge namespace list, ensuring there are no duplicates
        // after adding duplicates in the input list.
        configMap.put("namespace",
                      new String[] { TEST_NAMESPACE_ORACLE, TEST_NAMESPACE_WEBCENTER, TEST_NAMESPACE_ORACLE });
        // Input holds the Oracle namespace twice and the WebCenter one once; validation then
        // requires exactly one child for each.
        mergeConfiguration(configMap);
        // Validation reads the saved model under a read lock, so it sees only what
        // mergeConfiguration committed.
        validateMdsConfigNamespaces();

        // Add same values again, just to ensure no 
        // duplicates are added
        configMap.clear();
        // Second round repeats both values, one padded with spaces; the check still demands
        // exactly one child whose path equals each unpadded value.
        configMap.put("namespace",
                      new String[] { TEST_NAMESPACE_ORACLE, "   " + TEST_NAMESPACE_WEBCENTER + "   " });
        // Merges into the adf-mds-config element already written by the previous round, not into
        // an empty one.
        mergeConfiguration(configMap);
        validateMdsConfigNamespaces();


        // Merge type-definition list, ensuring there are no duplicates
        // after adding duplicates in the input list.
        configMap.clear();
        configMap.put("type-definition",
                      new String[] { TEST_TYPEDEF_1, TEST_TYPEDEF_2, TEST_TYPEDEF_1 });
        // Input holds test1.xsd twice, so a correct merge still leaves exactly one test1 and one
        // test2 definition.
        mergeConfiguration(configMap);
        validateMdsConfigTypeDefs();

        // Add same values again, just to ensure no 
        // duplicates are added
        configMap.clear();
        configMap.put("type-definition",
                      new String[] { TEST_TYPEDEF_1, "   " + TEST_TYPEDEF_2 + "   " });
        mergeConfiguration(configMap);
        validateMdsConfigTypeDefs();


        // Merge match element list
        MdsConfigMatch match1 = new MdsConfigMatch(TEST_MATCH_EMPTY_PATH);
        // Match with the empty path; validateCustClasses later expects exactly one SiteCC and one
        // UserCC under it.
        match1.addCustomizationClass(TEST_CUST_CLASS_SITE);
        match1.addCustomizationClass(TEST_CUST_CLASS_USER);

        MdsConfigMatch match2 = new MdsConfigMatch(TEST_MATCH_PATH_1);
        match2.addCustomizationClass(TEST_CUST_CLASS_SITE);
        match2.addCustomizationClass(TEST_CUST_CLASS_USER);
        // Padded repeat of the user class; the match must still end up with exactly one child
        // whose name equals the unpadded class.
        match2.addCustomizationClass("   " + TEST_CUST_CLASS_USER + "   ");

        // Match with no customization classes; validation requires its element to have no child
        // nodes at all.
        MdsConfigMatch match3 = new MdsConfigMatch(TEST_MATCH_PATH_2);

        configMap.clear();
        configMap.put("match",
                      new MdsConfigMatch[] { match1, match2, match3 });
        mergeConfiguration(configMap);
        validateMdsConfigMatches();

        // Add same values again, just to ensure no 
        // duplicates are added
        configMap.clear();
        // The same match objects are merged again so the counts of one also cover duplicates
        // across merges.
        configMap.put("match",
                      new MdsConfigMatch[] { match1, match2, match3 });
        mergeConfiguration(configMap);
        validateMdsConfigMatches();
    }

    @Test
    public void testMergeExistingADFConfiguration() throws Exception {

        // Prefix, namespace, element name and classpath resource used to seed adf-config with a
        // partial MDS configuration before the regular merges run.
        final String NS_PREFIX = "mdsC";
        final String NS_URI = "http://xmlns.oracle.com/mds/config";
        final String SRC_ELEMENT = "adf-mds-config";
        final String SRC_PATH = "oracle/webcenter/dt/config/resource/partial-mds-config.xml";

        // The thread's current context loader is saved so the finally block can put it back even
        // if seeding or a merge fails.
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try {
            // Code that resolves through the context loader sees the test class's loader during
            // this test.
            Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());

            // Register a generic config writer for the test namespace
            AdfConfigWriterRegistry registry = AdfConfigWriterRegistry.getInstance();
            // Registered on the instance returned by getInstance and never removed here, so it
            // stays in place after the test.
            registry.registerConfigWriter(NS_URI, new GenericAdfConfigWriter());

            // Add the predefined element to the adf-config
            ApplicationModel appModel = new ApplicationModel();
            Map configMap = new HashMap(10);
            // sourceElement and sourcePath name the element to take and the resource that holds
            // it.
            configMap.put("sourceElement", SRC_ELEMENT);
            configMap.put("sourcePath", SRC_PATH);

            // Writes the seeded element into adf-config before the merges, so they run against
            // existing content instead of a fresh document.
            appModel.updateConfiguration(mConfigCtx, NS_URI, NS_PREFIX, SRC_ELEMENT, configMap);

            // Now run the other tests
            testMergeADFConfiguration();

        } finally {
            // Restoring the saved loader keeps later tests on this thread from inheriting the
            // swapped one.
            Thread.currentThread().setContextClassLoader(cl);
        }
    }


    // -- Private methods -----------------------------------------------------

    private void mergeConfiguration(Map configMap) throws Exception {

        // Creates adf-config on first use so getAdfConfigNode has a document to return.
        if (!(mConfigManager.adfConfigExists())) {
            mConfigManager.createAdfConfig();
        }

        // A new writer per call; all state carried between merges lives in the saved adf-config
        // document.
        MdsAdfConfigWriter mdsConfig = new MdsAdfConfigWriter();
        XMLSourceNode adfConfigSourceNode = null;
        XmlModel destModel = null;
        try {
            adfConfigSourceNode = mConfigManager.getAdfConfigNode();
            destModel = mConfigManager.getAdfConfigModel(adfConfigSourceNode);
            // Lock is taken before the transaction starts and released in the finally block, which
            // runs on success and on failure.
            destModel.getDomModel().acquireWriteLock();
            destModel.startTransaction("add_adf_config_element");

            // Look up the current configuration element
            Document doc = destModel.getDocument();
            // The element currently in the document; the writer merges configMap into it to
            // produce newConfig.
            Element currentConfig =
                mConfigManager.getElement(doc, "http://xmlns.oracle.com/adf/mds/config", "adf-mds-config");

            // Merge configuration
            Element newConfig =
                mdsConfig.mergeADFConfiguration(mConfigCtx, "http://xmlns.oracle.com/adf/mds/config", "mdsC",
                                                "adf-mds-config", currentConfig, configMap);

            // Update the document with the merged configuration
            mConfigManager.addOrUpdateElement(doc, "http://xmlns.oracle.com/adf/mds/config", "mdsC", currentConfig,
                                              newConfig);

            // Commit the document
            destModel.commitTransaction();
            // Saving after the commit is what lets the validate methods, which reload the node,
            // see the merge.
            adfConfigSourceNode.save();

            // Check if the element has been added
            Element addedConfig =
                mConfigManager.getElement(doc, "http://xmlns.oracle.com/adf/mds/config", "adf-mds-config");
            // Re-reading the element after commit confirms the update actually landed in the
            // document.
            Assert.assertNotNull(addedConfig);

        } catch (Exception e) {
            // Rolls back only if the model was obtained, then rethrows so the test fails with the
            // original exception.
            if (destModel != null) {
                destModel.rollbackTransaction();
            }
            throw e;
        } finally {
            // Guarded the same way because the lock is acquired only after destModel is set.
            if (destModel != null) {
                destModel.getDomModel().releaseWriteLock();
            }
        }
    }

    /**
     * Returns the first descendant at any depth whose tag name equals name, or null when there is
     * none; the match is on the tag name as written, not namespace-aware.
     */
    private Element getElementByName(Element parent, String name) {

        Element element = null;

        NodeList nodes = parent.getElementsByTagName(name);
        if ((nodes != null) && (nodes.getLength() > 0)) {
            element = (Element) nodes.item(0);
        }

        return element;
    }

    private void validateMdsConfigNamespaces() throws Exception {

        XMLSourceNode adfConfigSourceNode = mConfigManager.getAdfConfigNode();

        XmlModel destModel = mConfigManager.getAdfConfigModel(adfConfigSourceNode);
        // Read lock held for the whole scan and released in finally even when an assertion fails.
        destModel.acquireReadLock();
        try {
            Document doc = destModel.getDocument();
            Element currentConfig =
                mConfigManager.getElement(doc, "http://xmlns.oracle.com/adf/mds/config", "adf-mds-config");
            Assert.assertNotNull(currentConfig);

            Element namespaceGrouping = getElementByName(currentConfig, "metadata-namespaces");
            Assert.assertNotNull(namespaceGrouping);

            int oracleNSCount = 0;
            int webcenterNSCount = 0;

            NodeList namespaceElements = namespaceGrouping.getChildNodes();
            for (int i = 0; i < namespaceElements.getLength(); i++) {
                // The cast requires every child of the grouping to be an element; a text node such
                // as whitespace would throw ClassCastException.
                Element namespace = (Element) namespaceElements.item(i);
                String namespaceValue = namespace.getAttribute("path");

                if (namespaceValue.equals(TEST_NAMESPACE_ORACLE)) {
                    oracleNSCount++;
                } else if (namespaceValue.equals(TEST_NAMESPACE_WEBCENTER)) {
                    webcenterNSCount++;
                }
            }

            // A count of one for each value shows duplicates were dropped both inside an input
            // list and across repeated merges.
            Assert.assertEquals(oracleNSCount, 1);
            Assert.assertEquals(webcenterNSCount, 1);
        } finally {
            destModel.releaseReadLock();
        }
    }

    private void validateMdsConfigTypeDefs() throws Exception {

        XMLSourceNode adfConfigSourceNode = mConfigManager.getAdfConfigNode();

        XmlModel destModel = mConfigManager.getAdfConfigModel(adfConfigSourceNode);
        destModel.acquireReadLock();
        try {
            Document doc = destModel.getDocument();
            Element currentConfig =
                mConfigManager.getElement(doc, "http://xmlns.oracle.com/adf/mds/config", "adf-mds-config");
            Assert.assertNotNull(currentConfig);

            Element typeDefGrouping = getElementByName(currentConfig, "type-definitions");
            Assert.assertNotNull(typeDefGrouping);

            int test1Count = 0;
            int test2Count = 0;

            NodeList typeDefElements = typeDefGrouping.getChildNodes();
            for (int i = 0; i < typeDefElements.getLength(); i++) {
                Element typeDef = (Element) typeDefElements.item(i);
                // Text content is compared exactly, so a padded value stored as such would not
                // count toward either total.
                String typeDefValue = typeDef.getTextContent();

                if (typeDefValue.equals(TEST_TYPEDEF_1)) {
                    test1Count++;
                } else if (typeDefValue.equals(TEST_TYPEDEF_2)) {
                    test2Count++;
                }
            }

            Assert.assertEquals(test1Count, 1);
            Assert.assertEquals(test2Count, 1);
        } finally {
            destModel.releaseReadLock();
        }
    }

    private void validateMdsConfigMatches() throws Exception {

        XMLSourceNode adfConfigSourceNode = mConfigManager.getAdfConfigNode();

        XmlModel destModel = mConfigManager.getAdfConfigModel(adfConfigSourceNode);
        destModel.acquireReadLock();
        try {
            Document doc = destModel.getDocument();
            Element currentConfig =
                mConfigManager.getElement(doc, "http://xmlns.oracle.com/adf/mds/config", "adf-mds-config");
            Assert.assertNotNull(currentConfig);

            Element custConfigGrouping = getElementByName(currentConfig, "cust-config");
            Assert.assertNotNull(custConfigGrouping);

            int match1Count = 0;
            int match2Count = 0;
            int match3Count = 0;

            NodeList matchElements = custConfigGrouping.getChildNodes();
            for (int i = 0; i < matchElements.getLength(); i++) {
                // Same precondition as above: each child of cust-config must be an element.
                Element match = (Element) matchElements.item(i);
                String path = match.getAttribute("path");

                if (path.equals(TEST_MATCH_EMPTY_PATH)) {
                    // Both matches that were given classes must each hold one SiteCC and one
                    // UserCC, despite the padded repeat added to match2.
                    validateCustClasses(match);
                    match1Count++;

                } else if (path.equals(TEST_MATCH_PATH_1)) {
                    validateCustClasses(match);
                    match2Count++;

                } else if (path.equals(TEST_MATCH_PATH_2)) {
                    // The match created without classes must stay empty after both merges.
                    Assert.assertFalse(match.hasChildNodes());
                    match3Count++;
                }
            }

            // Each of the three paths must occur exactly once among the cust-config children.
            Assert.assertEquals(match1Count, 1);
            Assert.assertEquals(match2Count, 1);
            Assert.assertEquals(match3Count, 1);
        } finally {
            destModel.releaseReadLock();
        }
    }

    /**
     * Counts the name attribute of each child of the match, which must all be elements, and
     * requires exactly one user class and one site class.
     */
    private void validateCustClasses(Element matchElement) throws Exception {
        int userCustClassCount = 0;
        int siteCustClassCount = 0;

        NodeList custClassElements = matchElement.getChildNodes();
        for (int i = 0; i < custClassElements.getLength(); i++) {
            Element custClass = (Element) custClassElements.item(i);
            String className = custClass.getAttribute("name");

            if (className.equals(TEST_CUST_CLASS_USER)) {
                userCustClassCount++;
            } else if (className.equals(TEST_CUST_CLASS_SITE)) {
                siteCustClassCount++;
            }
        }

        Assert.assertEquals(userCustClassCount, 1);
        Assert.assertEquals(siteCustClassCount, 1);
    }
}
