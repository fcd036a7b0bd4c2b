// Stand-in for the IDE host (not the host itself): the web-app root element of web.xml.
package oracle.jdeveloper.javaee.xml;

import java.util.List;

import org.w3c.dom.Element;

/**
 * The web-app root element.
 */
public class WebAppType extends ElementView {
  WebAppType(Element element) {
    super(element);
  }

  /**
   * Returns the servlets.
   * @return the servlet elements
   */
  public List<ServletType> getServletList() {
    return list("servlet", ServletType::new);
  }

  /**
   * Returns the filters.
   * @return the filter elements
   */
  public List<FilterType> getFilterList() {
    return list("filter", FilterType::new);
  }

  /**
   * Returns the filter mappings.
   * @return the filter-mapping elements
   */
  public List<FilterMappingType> getFilterMappingList() {
    return list("filter-mapping", FilterMappingType::new);
  }

  /**
   * Returns the listeners.
   * @return the listener elements
   */
  public List<ListenerType> getListenerList() {
    return list("listener", ListenerType::new);
  }

  /**
   * Returns the context parameters.
   * @return the context-param elements
   */
  public List<ParamValueType> getContextParamList() {
    return list("context-param", ParamValueType::new);
  }

  /**
   * Returns the environment entries.
   * @return the env-entry elements
   */
  public List<EnvEntryType> getEnvEntryList() {
    return list("env-entry", EnvEntryType::new);
  }
}
