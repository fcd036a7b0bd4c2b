/*
 * Checks that IdeTestCase.getJdevInstallationDirectory resolves to a location URLFileSystem
 * reports as existing, once with the oracle.home property as it stands and once with it cleared so
 * the user.dir fallback is taken.
 */
package oracle.ide.test;

import java.net.URL;

import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith ( JDevRunner.class )
public class URLFileSystemTest {

    public URLFileSystemTest() {
        super();
    }


    @Test
    public void testFileExistsOnLinux()
            throws Exception {
        URL jdevDir = IdeTestCase.getJdevInstallationDirectory();
        Assert.assertTrue(URLFileSystem.exists(jdevDir));
        System.out.println("jdevDir = " + jdevDir);
        
    }

    @Test
    public void testFileExistsWithoutOracleHome()
            throws Exception {
        // The build's working directory lacks the module path, so user.dir itself is the answer.
        String oracleHome = System.clearProperty("oracle.home");
        try {
            Assert.assertTrue(URLFileSystem.exists(IdeTestCase.getJdevInstallationDirectory()));
        } finally {
            // clearProperty returned the earlier value, or null if none was set; restoring only a
            // non-null value matters because System.setProperty throws on a null value.
            if (oracleHome != null) {
                System.setProperty("oracle.home", oracleHome);
            }
        }
    }
}
