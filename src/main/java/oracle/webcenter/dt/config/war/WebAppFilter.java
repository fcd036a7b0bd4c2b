package oracle.webcenter.dt.config.war;

import java.util.ArrayList;
import java.util.List;

import oracle.webcenter.dt.config.exception.DuplicateItemException;
import oracle.webcenter.internal.dt.resource.WebCenterDTBundle;

/**
 * A filter of a web application, with its parameters and mappings.
 */
public class WebAppFilter {
    private final String mFilterName;
    private final String mClassName;
    private final List<WebAppParameter> mParameters = new ArrayList<WebAppParameter>();
    private final List<FilterMapping> mMappings = new ArrayList<FilterMapping>();

    /**
     * Creates a filter with no parameter and no mapping.
     * 
     * @param filterName the filter's name
     * @param className its class
     */
    public WebAppFilter(String filterName, String className) {
        mFilterName = filterName;
        mClassName = className;
    }

    /**
     * Returns the filter's name.
     * 
     * @return the name
     */
    public String getFilterName() {
        return mFilterName;
    }

    /**
     * Returns the filter's class.
     * 
     * @return the class name
     */
    public String getClassName() {
        return mClassName;
    }

    /**
     * Adds an init parameter.
     * 
     * @param parameter the parameter
     * @throws DuplicateItemException when the filter holds the same parameter already
     */
    public void addParameter(WebAppParameter parameter) throws DuplicateItemException {
        addItem(mParameters, parameter);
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
     * Adds a mapping.
     * 
     * @param mapping the mapping
     * @throws DuplicateItemException when the filter holds the same mapping already
     */
    public void addMapping(FilterMapping mapping) throws DuplicateItemException {
        addItem(mMappings, mapping);
    }

    /**
     * Returns the mappings.
     * 
     * @return the mappings, in the order they were added
     */
    public List<FilterMapping> getMappings() {
        return mMappings;
    }

    /**
     * Adds an item to a list that holds none equal to it.
     * 
     * @throws DuplicateItemException when the list holds one, leaving the list as it was
     */
    static <T extends Comparable<T>> void addItem(List<T> items, T item) throws DuplicateItemException {
        for (T held : items) {
            if (held.compareTo(item) == 0) {
                throw new DuplicateItemException(WebCenterDTBundle.format("DUPLICATE_ITEM"));
            }
        }
        items.add(item);
    }
}
