package oracle.webcenter.dt.config.war;

import oracle.ide.model.TechId;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.model.TechnologyScope;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdevimpl.webapp.jsp.libraries.LocalJspLibraryManager;
import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.config.exception.ConfigurationException;
import oracle.webcenter.dt.utils.WebCenterAppCheckerUtils;
import oracle.webcenter.internal.dt.resource.WebCenterDTBundle;

/**
 * Adds libraries, JSP tag libraries and technologies to the project. Each is added once.
 */
public class ProjectModel {

    /**
     * Adds a library to the project.
     * 
     * @param configCtx the configuration context
     * @param libraryName the library's name
     */
    public void addLibrary(ConfigurationContext configCtx, String libraryName) {
        if (!WebCenterAppCheckerUtils.libExists(configCtx.getProject(), libraryName)) {
            JProjectLibraries.getInstance(configCtx.getProject()).addLibrary(new JLibrary(libraryName));
        }
    }

    /**
     * Adds libraries to the project.
     * 
     * @param configCtx the configuration context
     * @param libraryNames the libraries' names
     */
    public void addLibrary(ConfigurationContext configCtx, String[] libraryNames) {
        for (String libraryName : libraryNames) {
            addLibrary(configCtx, libraryName);
        }
    }

    /**
     * Adds a JSP tag library to the project.
     * 
     * @param configCtx the configuration context
     * @param uri the tag library's URI
     */
    public void addJspTagLibrary(ConfigurationContext configCtx, String uri) {
        LocalJspLibraryManager manager = LocalJspLibraryManager.getManager(configCtx.getProject());
        for (JspLibrary library : manager.getAllLibraries()) {
            if (library.getURI().equals(uri)) {
                return;
            }
        }
        manager.addLibrary(new JspLibrary(uri));
    }

    /**
     * Adds JSP tag libraries to the project.
     * 
     * @param configCtx the configuration context
     * @param uris the tag libraries' URIs
     */
    public void addJspTagLibrary(ConfigurationContext configCtx, String[] uris) {
        for (String uri : uris) {
            addJspTagLibrary(configCtx, uri);
        }
    }

    /**
     * Adds a registered technology to the project's technology scope.
     * 
     * @param configCtx the configuration context
     * @param techKey the technology's key
     * @throws ConfigurationException when no technology is registered for the key
     */
    public void addTechScope(ConfigurationContext configCtx, String techKey) throws ConfigurationException {
        TechId techId = TechnologyRegistry.getInstance().getTechId(techKey);
        if (techId == null) {
            throw new ConfigurationException(WebCenterDTBundle.format("TECHNOLOGY_NOT_REGISTERED", techKey));
        }
        TechnologyScopeConfiguration configuration = TechnologyScopeConfiguration.getInstance(configCtx.getProject());
        TechnologyScope scope = configuration.getTechnologyScope();
        if (!scope.contains(techId)) {
            scope.add(techId);
            configuration.setTechnologyScope(scope);
        }
    }
}
