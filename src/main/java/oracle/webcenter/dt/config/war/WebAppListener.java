package oracle.webcenter.dt.config.war;

/**
 * A listener of a web application.
 */
public class WebAppListener {
    private final String mListenerClass;
    private final String mDescription;
    private final String mDisplayName;

    /**
     * Creates a listener.
     * 
     * @param listenerClass the listener's class
     * @param description its description
     * @param displayName its display name
     */
    public WebAppListener(String listenerClass, String description, String displayName) {
        mListenerClass = listenerClass;
        mDescription = description;
        mDisplayName = displayName;
    }

    /**
     * Returns the listener's class.
     * 
     * @return the class name
     */
    public String getListenerClass() {
        return mListenerClass;
    }

    /**
     * Returns the listener's description.
     * 
     * @return the description
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * Returns the listener's display name.
     * 
     * @return the display name
     */
    public String getDisplayName() {
        return mDisplayName;
    }
}
