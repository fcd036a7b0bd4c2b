package oracle.webcenter.dt.utils;

import java.util.Arrays;

import oracle.ide.model.Project;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.internal.dt.config.AdfConfigManager;

/**
 * Checks what an application holds already.
 */
public class WebCenterAppCheckerUtils {

    /**
     * Tells whether a project has a library.
     * 
     * @param project the project
     * @param libraryName the library's name
     * @return true when the project's library list names it
     */
    public static boolean libExists(Project project, String libraryName) {
        return Arrays.asList(JProjectLibraries.getInstance(project).getLibraryList()).contains(libraryName);
    }

    /**
     * Tells whether adf-config.xml holds an element.
     * 
     * @param configCtx the configuration context
     * @param elementName the element's local name
     * @param namespace its namespace
     * @return true when adf-config.xml exists and holds such an element
     */
    public static boolean adfConfigElementExists(ConfigurationContext configCtx, String elementName,
                                                 String namespace) {
        AdfConfigManager manager = new AdfConfigManager(configCtx);
        return manager.adfConfigExists() &&
            CommonUtils.read(manager.getAdfConfigNode(),
                             document -> manager.getElement(document, namespace, elementName) != null);
    }
}
