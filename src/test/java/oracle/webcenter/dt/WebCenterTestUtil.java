package oracle.webcenter.dt;

import java.net.URL;
import java.util.Iterator;

public class WebCenterTestUtil {

    /**
     * Counts the remaining elements of the iterator, consuming it.
     * 
     * @return the number of elements, 0 for a null iterator
     */
    public static int size(Iterator iter) {
        // A null iterator counts as empty.
        if (iter == null) {
            return 0;
        }
        int size = 0;
        while (iter.hasNext()) {
            size++;
            // next() must be called to advance, or hasNext() keeps returning true and the loop
            // never ends.
            iter.next();
        }
        return size;
    }
    /**
     * Gets the oracle directory from the oracle.home system property, or, when
     * it is not set, derives it from the user.dir system property, which is used
     * as it is when it lacks the module path.
     * 
     * @return the installation directory URL
     * @throws Exception when the URL cannot be created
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
            // Search for "oracle" directory assuming running in dt workspace
            jdevRootPath = System.getProperty("user.dir");

            // Without this segment in user.dir, lastIndexOf returns -1 and user.dir is kept.
            int modRel = jdevRootPath.lastIndexOf("wpfas/modules/service-framework-dt");
            if (modRel >= 0) {
                jdevRootPath = jdevRootPath.substring(0, modRel);
                // For example, "/ws/wpfas/modules/service-framework-dt" gives "/ws/oracle".
                jdevRootPath = jdevRootPath + "oracle";
            }
            jdevRootURL = new URL("file:///" + jdevRootPath);
        }
        return jdevRootURL;
    }
}
