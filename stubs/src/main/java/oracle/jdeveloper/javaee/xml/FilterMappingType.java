// Stand-in for the IDE host (not the host itself): a filter-mapping element of web.xml.
package oracle.jdeveloper.javaee.xml;

import java.util.List;

import org.w3c.dom.Element;

/**
 * A filter-mapping element.
 */
public class FilterMappingType extends ElementView {
  FilterMappingType(Element element) {
    super(element);
  }

  /**
   * Returns the name of the mapped filter.
   * @return the filter-name text
   */
  public String getFilterName() {
    return text("filter-name");
  }

  /**
   * Returns the URL patterns of the mapping.
   * @return the url-pattern texts
   */
  public List<String> getUrlPatternList() {
    return texts("url-pattern");
  }

  /**
   * Returns the servlet names of the mapping.
   * @return the servlet-name texts
   */
  public List<String> getServletNameList() {
    return texts("servlet-name");
  }

  /**
   * Returns the dispatchers of the mapping.
   * @return the dispatcher texts
   */
  public List<String> getDispatcherList() {
    return texts("dispatcher");
  }
}
