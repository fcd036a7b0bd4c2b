package oracle.webcenter.dt.config.ear.writer;

import java.util.ArrayList;
import java.util.List;

/**
 * A match entry of the MDS customization configuration: a path and the customization classes
 * that apply below it.
 */
public class MdsConfigMatch {
    private final String mPath;
    private final List<String> mCustomizationClasses = new ArrayList<String>();

    /**
     * Creates a match entry.
     * 
     * @param path the matched path
     */
    public MdsConfigMatch(String path) {
        mPath = path;
    }

    /**
     * Adds a customization class.
     * 
     * @param className the class's name
     */
    public void addCustomizationClass(String className) {
        mCustomizationClasses.add(className);
    }

    /**
     * Returns the matched path.
     * 
     * @return the path
     */
    public String getPath() {
        return mPath;
    }

    /**
     * Returns the customization classes, in the order they were added.
     * 
     * @return the class names
     */
    public List<String> getCustomizationClasses() {
        return mCustomizationClasses;
    }
}
