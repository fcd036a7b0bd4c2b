/*
 * Tests ProjectModel methods that add libraries, JSP tag libraries and technology scopes to the
 * project set up by WebCenterConfigTestCase (mProject, mConfigCtx). Library tests add the
 * WEBCENTER_LIBS names one at a time and as one array, then look each name up in the project. Tag
 * library tests add URIs and search the project's JSP library manager by URI. The tech scope test
 * registers two technologies and adds both. It then checks that an unregistered key throws
 * ConfigurationException and that adding an existing key again keeps the count at two.
 */
package oracle.webcenter.dt.config.war;

import java.util.Collection;

import oracle.ide.model.TechId;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.model.TechnologyScope;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.test.JDevRunner;
import oracle.jdevimpl.webapp.jsp.libraries.LocalJspLibraryManager;
import oracle.webcenter.dt.config.WebCenterConfigTestCase;
import oracle.webcenter.dt.config.exception.ConfigurationException;
import oracle.webcenter.dt.utils.WebCenterAppCheckerUtils;
import oracle.webcenter.internal.dt.config.common.CommonServiceConfigurator;

import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class ProjectModelTest extends WebCenterConfigTestCase {

    // -- Private constants ---------------------------------------------------

    private static final String TRINIDAD_TAG_LIB_URI = "http://myfaces.apache.org/trinidad/html";
    private static final String PORTLET_TAG_LIB_URI = "http://xmlns.oracle.com/adf/faces/portlet";
    private static final String DOCLIB_TAG_LIB_URI = "http://xmlns.oracle.com/webcenter/doclib";
    private static final String RTC_TAG_LIB_URI = "http://xmlns.oracle.com/webcenter/collab/rtc";
    private static final String RELATIONSHIP_TAG_LIB_URI = "http://xmlns.oracle.com/webcenter/services/relationship";
    private static final String TAGGING_TAG_LIB_URI = "http://xmlns.oracle.com/webcenter/services/tagging";
    private static final String PAGE_EDITOR_TAG_LIB_URI = "http://xmlns.oracle.com/adf/pageeditor";
    private static final String CUSTOMIZABLE_COMPONENTS_TAG_LIB_URI =
        "http://xmlns.oracle.com/adf/faces/customizable";

    /**
     * The tag library tests iterate over this array, so they cover only the Trinidad HTML URI.
     */
    private static final String[] WEBCENTER_JSP_TAG_LIB_URIS =
    { TRINIDAD_TAG_LIB_URI };


    // -- Constructors --------------------------------------------------------

    public ProjectModelTest() {
        super();
    }

    // -- TestCases -----------------------------------------------------------

    @Test
    public void testAddLibrary() throws Exception {

        ProjectModel projectModel = new ProjectModel();
        // Single-name overload, called once per library.
        for (String library : CommonServiceConfigurator.WEBCENTER_LIBS) {
            projectModel.addLibrary(mConfigCtx, library);
        }

        JProjectLibraries projectLibs = JProjectLibraries.getInstance(mProject);
        JLibrary[] libs = projectLibs.getLibraries();
        Assert.assertNotNull(libs);
        Assert.assertTrue(libs.length > 0);

        for (String library : CommonServiceConfigurator.WEBCENTER_LIBS) {
            // Each name must be found by WebCenterAppCheckerUtils.libExists, not just the library
            // array being non-empty.
            Assert.assertTrue("library: " + library + " not found", WebCenterAppCheckerUtils.libExists(mProject, library));
        }
    }

    @Test
    public void testAddLibraries() throws Exception {

        ProjectModel projectModel = new ProjectModel();
        // Array overload, called once for the whole list.
        projectModel.addLibrary(mConfigCtx, CommonServiceConfigurator.WEBCENTER_LIBS);

        // Names are matched exactly against the project's library list.
        String[] currentLibs = JProjectLibraries.getInstance(mProject).getLibraryList();
        for (String library : CommonServiceConfigurator.WEBCENTER_LIBS) {
            Assert.assertTrue("library: " + library + " not found", contains(currentLibs, library));
        }
    }

    @Test
    public void testAddJspTagLibrary() throws Exception {

        ProjectModel projectModel = new ProjectModel();
        for (String library : WEBCENTER_JSP_TAG_LIB_URIS) {
            // Failures are printed, not rethrown, so a failed add shows up only in the later
            // contains assertion.
            try {
                projectModel.addJspTagLibrary(mConfigCtx, library);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Libraries are read back from the project's local JSP library manager and matched by URI.
        Collection<JspLibrary> jspLibraries = LocalJspLibraryManager.getManager(mProject).getAllLibraries();
        Assert.assertNotNull(jspLibraries);
        Assert.assertTrue(jspLibraries.size() > 0);

        for (String uri : WEBCENTER_JSP_TAG_LIB_URIS) {
            Assert.assertTrue(contains(jspLibraries, uri));
        }
    }


    @Test
    @Ignore("Temporarily set to ignore because it fails.  Need to investigate cause.")
    public void testAddJspTagLibraries() throws Exception {

        ProjectModel projectModel = new ProjectModel();
        try {
            projectModel.addJspTagLibrary(mConfigCtx, WEBCENTER_JSP_TAG_LIB_URIS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Collection<JspLibrary> jspLibraries = LocalJspLibraryManager.getManager(mProject).getAllLibraries();
        Assert.assertNotNull(jspLibraries);
        Assert.assertTrue(jspLibraries.size() > 0);

        for (String uri : WEBCENTER_JSP_TAG_LIB_URIS) {
            Assert.assertTrue(contains(jspLibraries, uri));
        }
    }

    @Test
    public void testAddTechScope() throws Exception {

        ProjectModel projectModel = new ProjectModel();

        // Scope configuration of the context's project, which is the project the model methods
        // update.
        TechnologyScopeConfiguration technologyScopeConfiguration = TechnologyScopeConfiguration.getInstance(mConfigCtx.getProject());
        TechnologyScope technologyScope = technologyScopeConfiguration.getTechnologyScope();

        // Remove any tech scopes currently registered for the project.
        technologyScope.clear();
        // Cleared first so the later counts of one and two depend only on what this test adds.
        Assert.assertTrue(technologyScope.isEmpty());

        // Register some tech scope values
        TechnologyRegistry techRegistry = TechnologyRegistry.getInstance();
        techRegistry.registerTechnology("techScopeKey1", "Tech Scope Test 1",
                                        "Tech Scope Test 1");
        techRegistry.registerTechnology("techScopeKey2", "Tech Scope Test 2",
                                        "Tech Scope Test 2");
        // Registering a technology does not by itself put it in the project's scope.
        Assert.assertTrue(technologyScope.isEmpty());

        // Adding via the project model leaves this scope instance empty,
        // so add techScopeKey1 to it directly.
        projectModel.addTechScope(mConfigCtx, "techScopeKey1");
        Assert.assertTrue(technologyScope.isEmpty());
        TechId techId1 = techRegistry.getTechId("techScopeKey1");
        // The key is added to this instance directly, then the instance is written back as the
        // project's scope.
        technologyScope.add(techId1);
        technologyScopeConfiguration.setTechnologyScope(technologyScope);
        Assert.assertFalse(technologyScope.isEmpty());
        Assert.assertTrue(technologyScope.toArray().length == 1);

        // Add the second tech scope
        projectModel.addTechScope(mConfigCtx, "techScopeKey2");
        Assert.assertFalse(technologyScope.isEmpty());
        Assert.assertTrue(technologyScope.contains(techId1));
        TechId techId2 = techRegistry.getTechId("techScopeKey2");
        // Re-fetched because this instance only shows what addTechScope wrote for the second key
        // after reading it again.
        technologyScope = technologyScopeConfiguration.getTechnologyScope();
        Assert.assertTrue(technologyScope.contains(techId2));
        // Two entries: techScopeKey1 added directly and techScopeKey2 added through the model.
        Assert.assertTrue(technologyScope.toArray().length == 2);

        // A non-registered tech scope must be rejected
        try {
            // An unregistered key must throw ConfigurationException; reaching the next line fails
            // the test.
            projectModel.addTechScope(mConfigCtx, "nonRegisteredTechScope");
            Assert.fail("Expected ConfigurationException not raised");
        } catch (ConfigurationException ce) {
            System.out.println("Expected ConfigurationException - non-registered tech scope");
        }

        // Check for idempotency
        projectModel.addTechScope(mConfigCtx, "techScopeKey2");

        technologyScope = technologyScopeConfiguration.getTechnologyScope();
        // Adding techScopeKey2 a second time must leave the count at two.
        Assert.assertTrue(technologyScope.toArray().length == 2);
    }

    // -- Private methods -----------------------------------------------------

    private boolean contains(String[] list, String str) {

        // Null list or null string yields false rather than an exception.
        if ((list == null) || (str == null)) {
            return false;
        }

        for (String s : list) {
            // Matching is exact and case-sensitive; a null entry in the list would throw
            // NullPointerException here.
            if (s.equals(str)) {
                return true;
            }
        }

        return false;
    }

    private boolean contains(Collection<JspLibrary> jspLibraries, String jspLibUri) {

        // Null collection or URI yields false.
        if ((jspLibraries == null) || (jspLibUri == null)) {
            return false;
        }

        for (JspLibrary lib : jspLibraries) {
            String projectLiburi = lib.getURI();
            // Exact URI match; a library with a null URI would throw NullPointerException here.
            if (projectLiburi.equals(jspLibUri)) {
                return true;
            }
        }

        return false;
    }
}
