package oracle.webcenter.dt.config.war;

/**
 * A parameter of a web application, a servlet or a filter.
 */
public class WebAppParameter implements Comparable<WebAppParameter> {
    private final String mName;
    private final String mValue;

    /**
     * Creates a parameter.
     * 
     * @param name the parameter's name
     * @param value its value
     */
    public WebAppParameter(String name, String value) {
        mName = name;
        mValue = value;
    }

    /**
     * Returns the parameter's name.
     * 
     * @return the name
     */
    public String getName() {
        return mName;
    }

    /**
     * Returns the parameter's value.
     * 
     * @return the value
     */
    public String getValue() {
        return mValue;
    }

    /**
     * Compares by name, then by value.
     * 
     * @param other the other parameter
     * @return 0 only for the same name and value
     */
    @Override
    public int compareTo(WebAppParameter other) {
        int result = mName.compareTo(other.mName);
        return (result != 0) ? result : mValue.compareTo(other.mValue);
    }
}
