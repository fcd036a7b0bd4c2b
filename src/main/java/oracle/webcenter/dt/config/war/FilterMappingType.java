package oracle.webcenter.dt.config.war;

/**
 * What a filter mapping maps a filter to.
 */
public enum FilterMappingType {
    /** A servlet, by its name. */
    SERVLET,
    /** A URL pattern. */
    URL_PATTERN
}
