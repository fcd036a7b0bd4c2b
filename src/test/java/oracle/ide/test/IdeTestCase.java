package oracle.ide.test;

import java.net.URL;

import oracle.adf.share.dt.AppConnContext;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.rescat2.model.registry.RescatContext;
import oracle.jdeveloper.test.JDevFixture;
import oracle.jdeveloper.test.JDevRunner;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A base test case for IDE-related tests that need access to a JDev fixture.
 * The common setup:
 * - creates the _jdev fixture
 * - creates a workspace with a default project and makes them active
 * - creates an IDE context
 */
@RunWith ( JDevRunner.class )
public class IdeTestCase {

  // setUp already asserts the fixture before any test runs, so this test checks that setUp ran.
  @Test
  public void testJDevFixtureStarted() throws Exception{
      Assert.assertNotNull(mJdevFixture);
  }
  
  @Test
  public void testAccessProtectedMethod() throws Exception{
      // getClassName is protected, so this call compiles only because both classes are in package
      // oracle.ide.test.
      CommonUtil commonUtilObj = new CommonUtil();
      Assert.assertNotNull(commonUtilObj.getClassName());
  }
  // A relative name, so Class.getResource resolves it against the calling class's package, for
  // example oracle/ide/test/data-files/.
  public static final String DATA_FILES_DIR = "data-files/";
  protected Project mProject;
  protected Workspace mWorkspace;
  // Jdeveloper fixture for the test class
  protected JDevFixture mJdevFixture = null;
  protected Context mIdeContext;
  protected String mWorkspaceName;


  /**
   * Obtains the _jdev fixture, creates a workspace with a default project,
   * makes them active and creates the IDE context.
   */
  protected void commonSetup() throws Exception {
    // The result is discarded. The call prints oracle.home.
    getJdevInstallationDirectory();
    mJdevFixture = JDevFixture.getJDevFixture();
    Assert.assertNotNull(mJdevFixture);
    // create a workspace with the default project
    mWorkspace = mJdevFixture.createWorkspace();
    Assert.assertNotNull(mWorkspace);
    mProject =  mJdevFixture.createJDevProject();
    Assert.assertNotNull(mProject);
    // The project is added to the workspace before both are made active.
    mJdevFixture.addProjectToWorkspace(mProject, mWorkspace);
    mJdevFixture.setActive(mWorkspace, mProject);
    // getWorkspace() returns the field set above, so this must stay after createWorkspace.
    mWorkspaceName = getWorkspace().getURL().toString();
    Assert.assertNotNull("Workspace name cannot be null", mWorkspaceName);
    // create the IDE context
    mIdeContext = mJdevFixture.createContext();
    Assert.assertNotNull(mIdeContext);
  }

  /**
   * Sets up the application connection context.
   */
  protected void applicationSetup() throws Exception {
    // Called only for the side effect of getInstance; the returned instance is not kept.
    AppConnContext.getInstance();
  }

  /**
   * Sets up the resource catalog context.
   */
  private void resourcePaletteSetup() throws Exception{
    // Private and reached only through setUpForResourcePalette, never from setUp.
    RescatContext.getInstance();
  }

  /**
   * Extending classes should always have this annotation
   */
  @Before
  public void setUp() throws Exception
  {
    // set up the jdev fixture with the default project
    commonSetup();

    // set up the application connection context
    applicationSetup();
  }

  /**
   * Sets up the fixture and the resource catalog context. This is a
   * convenience method for extending test classes requiring the resource palette.
   * @throws Exception when set up fails
   */
  protected void setUpForResourcePalette() throws Exception {
    // Make sure Jdeveloper is set up
    commonSetup();

    // Set up the resources specific to the resource palette
    resourcePaletteSetup();
  }

  /**
   * Release any resources that were set up for this test
   * @throws Exception when tear down fails.
   */
  @After
  public void tearDown() throws Exception {
    // mIdeContext and mWorkspaceName are not cleared here; the next setUp overwrites them.
    mWorkspace = null;
    mProject = null;
    mJdevFixture = null;
    // assert that the _jdev object is null;
      Assert.assertNull("tearDown: _jdev nulled out", mJdevFixture);
  }

  /**
   * Returns the IdeContext
   * @return the IDE context
   */
  public Context getIdeContext() {
        return mIdeContext;
    }

  /**
   * Returns the default test project.
   * @return the default test project
   */
  public Project getProject() {
    return mProject;
  }

  /**
   * Returns the default test workspace.
   * @return the default test workspace
   */
  public Workspace getWorkspace() {
    return mWorkspace;
  }

  /**
   * Returns the Jdeveloper fixture used for testing.
   * @return the JDev fixture
   */
  public JDevFixture getJdevFixture() {
      return mJdevFixture;
  }

  /**
   * A convenience method to copy a resource to the unit test application directory.
   * If the path starts with adf/META-INF, the target path is prefixed with ".",
   * otherwise the target path is the resource path.
   * @param resourcePath the source resource path
   */
  public void addResourceToApplication(String resourcePath) {
    // For example, "adf/META-INF/x.xml" is copied to ".adf/META-INF/x.xml", and "file1.xml" keeps
    // its own path.
    if (resourcePath.startsWith("adf/META-INF")){
      addResourceToApplication(resourcePath, "." + resourcePath);
    } else {
      addResourceToApplication(resourcePath, resourcePath);
    }
  }
  /**
   * A convenience method to copy a resource to a target path.
   * @param resourcePath the source resource path
   * @param targetPath the target file path
   */
  public void addResourceToApplication(String resourcePath, String targetPath){
      // The target comes first and the resource second. This needs commonSetup to have run, or
      // mJdevFixture is null.
      mJdevFixture.createFileRelative(targetPath, resourcePath);
  }

  /**
   * Returns the URL of the default workspace as a string.
   * @return the workspace path
   */
  public String getWorkspacePath(){
      // This is the same string that commonSetup stored in mWorkspaceName.
      return mWorkspace.getURL().toString();
  }

  /**
   * Gets the oracle directory from the oracle.home system property, or, when it
   * is not set, derives it from the user.dir system property, which is used as it
   * is when it lacks the module path.
   */
  public static URL getJdevInstallationDirectory() throws Exception {
      // Check if the system property is set by calling code
      String jdevCoreRootVar = "oracle.home";
      String jdevRootPath;
      jdevRootPath = System.getProperty(jdevCoreRootVar);
      System.out.println("Env variable " + jdevCoreRootVar + " = " + jdevRootPath);
      URL jdevRootURL = null;
      // An empty oracle.home is treated the same as an unset one.
      if (jdevRootPath != null && !jdevRootPath.equals("")) {
          jdevRootURL = new URL("file:///" + jdevRootPath);
      }
      else {
          jdevRootPath = System.getProperty("user.dir");
          // Without this segment in user.dir, lastIndexOf returns -1 and user.dir is kept.
          int modRel = jdevRootPath.lastIndexOf("wpfas/modules/service-framework-dt");
          if (modRel >= 0) {
              jdevRootPath = jdevRootPath.substring(0, modRel);
              // The prefix ends with the separator before "wpfas", so
              // "/ws/wpfas/modules/service-framework-dt" gives "/ws/oracle".
              jdevRootPath = jdevRootPath + "oracle";
          }
          jdevRootURL = new URL("file:///" + jdevRootPath);
      }
      return jdevRootURL;
  }


}
