package oracle.webcenter.dt.config.war;

import java.util.ArrayList;
import java.util.List;

import oracle.webcenter.dt.config.exception.DuplicateItemException;

/**
 * A servlet of a web application, with its parameters and URL mappings.
 */
public class WebAppServlet {
    private final String mServletName;
    private final String mClassName;
    private final boolean mLoadOnStartup;
    private final List<WebAppParameter> mParameters = new ArrayList<WebAppParameter>();
    private final List<String> mMappings = new ArrayList<String>();

    /**
     * Creates a servlet that is not loaded on startup.
     * 
     * @param servletName the servlet's name
     * @param className its class
     */
    public WebAppServlet(String servletName, String className) {
        this(servletName, className, false);
    }

    /**
     * Creates a servlet.
     * 
     * @param servletName the servlet's name
     * @param className its class
     * @param loadOnStartup whether it is loaded when the application starts
     */
    public WebAppServlet(String servletName, String className, boolean loadOnStartup) {
        mServletName = servletName;
        mClassName = className;
        mLoadOnStartup = loadOnStartup;
    }

    /**
     * Returns the servlet's name.
     * 
     * @return the name
     */
    public String getServletName() {
        return mServletName;
    }

    /**
     * Returns the servlet's class.
     * 
     * @return the class name
     */
    public String getClassName() {
        return mClassName;
    }

    /**
     * Tells whether the servlet is loaded when the application starts.
     * 
     * @return true when it is
     */
    public boolean getLoadOnStartup() {
        return mLoadOnStartup;
    }

    /**
     * Adds an init parameter.
     * 
     * @param parameter the parameter
     * @throws DuplicateItemException when the servlet holds the same parameter already
     */
    public void addParameter(WebAppParameter parameter) throws DuplicateItemException {
        WebAppFilter.addItem(mParameters, parameter);
    }

    /**
     * Returns the init parameters.
     * 
     * @return the parameters, in the order they were added
     */
    public List<WebAppParameter> getParameters() {
        return mParameters;
    }

    /**
     * Adds a URL mapping.
     * 
     * @param mapping the URL pattern
     * @throws DuplicateItemException when the servlet holds the same mapping already
     */
    public void addMapping(String mapping) throws DuplicateItemException {
        WebAppFilter.addItem(mMappings, mapping);
    }

    /**
     * Returns the URL mappings.
     * 
     * @return the URL patterns, in the order they were added
     */
    public List<String> getMappings() {
        return mMappings;
    }
}
