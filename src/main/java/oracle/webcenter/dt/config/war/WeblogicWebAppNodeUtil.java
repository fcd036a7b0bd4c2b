package oracle.webcenter.dt.config.war;

import oracle.ide.model.Project;
import oracle.jdeveloper.xml.wl.war.WeblogicWebAppNode;
import oracle.webcenter.dt.config.WeblogicAppLibrary;
import oracle.webcenter.dt.config.exception.ConfigurationException;
import oracle.webcenter.dt.utils.CommonUtils;

/**
 * Reads and writes the project's weblogic.xml.
 */
public class WeblogicWebAppNodeUtil {

    /**
     * Returns the project's weblogic.xml node, creating the file when it is missing.
     * 
     * @param project the project
     * @return the node
     */
    public static WeblogicWebAppNode findOrCreateWeblogicAppNode(Project project) {
        return WeblogicWebAppNode.findOrCreateIn(project);
    }

    /**
     * Tells whether the project has a weblogic.xml.
     * 
     * @param project the project
     * @return true when the file exists
     */
    public static boolean weblogicAppNodeExists(Project project) {
        return WeblogicWebAppNode.findIn(project) != null;
    }

    /**
     * Tells whether weblogic.xml refers to a shared library.
     * 
     * @param project the project
     * @param libraryName the library's name
     * @return true when a library-ref names it
     */
    public static boolean sharedLibExists(Project project, String libraryName) {
        return CommonUtils.entryExists(WeblogicWebAppNode.findIn(project), "library-ref", "library-name", libraryName);
    }

    /**
     * Adds a reference to a shared library to weblogic.xml, once.
     * 
     * @param project the project
     * @param library the library
     * @throws ConfigurationException when weblogic.xml cannot be updated
     */
    public static void addSharedLib(Project project, WeblogicAppLibrary library) throws ConfigurationException {
        if (!sharedLibExists(project, library.getName())) {
            CommonUtils.editAndSave(findOrCreateWeblogicAppNode(project), "add_shared_library",
                                    document -> CommonUtils.addEntry(document.getDocumentElement(), "library-ref",
                                                                     "library-name", library.getName()));
        }
    }
}
