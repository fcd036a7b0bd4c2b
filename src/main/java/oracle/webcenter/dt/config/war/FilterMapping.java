package oracle.webcenter.dt.config.war;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * A mapping of a filter to a servlet or URL pattern, with the dispatchers it applies to.
 */
public class FilterMapping implements Comparable<FilterMapping> {
    private final FilterMappingType mType;
    private final String mMapping;
    private final Set<String> mDispatchers = new LinkedHashSet<String>();

    /**
     * Creates a mapping with no dispatcher.
     * 
     * @param type what the filter is mapped to
     * @param mapping the servlet name or URL pattern
     */
    public FilterMapping(FilterMappingType type, String mapping) {
        mType = type;
        mMapping = mapping;
    }

    /**
     * Returns what the filter is mapped to.
     * 
     * @return the mapping's type
     */
    public FilterMappingType getType() {
        return mType;
    }

    /**
     * Returns the servlet name or URL pattern.
     * 
     * @return the mapping
     */
    public String getMapping() {
        return mMapping;
    }

    /**
     * Adds a dispatcher, such as REQUEST or FORWARD.
     * 
     * @param dispatcher the dispatcher
     */
    public void addDispatcher(String dispatcher) {
        mDispatchers.add(dispatcher);
    }

    /**
     * Returns the dispatchers.
     * 
     * @return the dispatchers, in the order they were added
     */
    public Collection<String> getDispatchers() {
        return mDispatchers;
    }

    /**
     * Compares by type, mapping and set of dispatchers.
     * 
     * @param other the other mapping
     * @return 0 only for the same type, mapping and set of dispatchers
     */
    @Override
    public int compareTo(FilterMapping other) {
        int result = mType.compareTo(other.mType);
        if (result == 0) {
            result = mMapping.compareTo(other.mMapping);
        }
        if (result == 0) {
            result = new TreeSet<String>(mDispatchers).toString().compareTo(new TreeSet<String>(other.mDispatchers).toString());
        }
        return result;
    }
}
