package oracle.webcenter.dt.config.war;

/**
 * An environment entry of a web application.
 */
public class WebAppEnvEntry {
    private final String mName;
    private final String mType;
    private final String mValue;
    private final String mDescription;

    /**
     * Creates an entry with no description.
     * 
     * @param name the entry's name
     * @param type its Java type
     * @param value its value
     */
    public WebAppEnvEntry(String name, String type, String value) {
        this(name, type, value, null);
    }

    /**
     * Creates an entry.
     * 
     * @param name the entry's name
     * @param type its Java type
     * @param value its value
     * @param description its description
     */
    public WebAppEnvEntry(String name, String type, String value, String description) {
        mName = name;
        mType = type;
        mValue = value;
        mDescription = description;
    }

    /**
     * Returns the entry's name.
     * 
     * @return the name
     */
    public String getName() {
        return mName;
    }

    /**
     * Returns the entry's Java type.
     * 
     * @return the type
     */
    public String getType() {
        return mType;
    }

    /**
     * Returns the entry's value.
     * 
     * @return the value
     */
    public String getValue() {
        return mValue;
    }

    /**
     * Returns the entry's description.
     * 
     * @return the description, or null
     */
    public String getDescription() {
        return mDescription;
    }
}
