// Stand-in for the IDE host (not the host itself): a filter element of web.xml.
package oracle.jdeveloper.javaee.xml;

import java.util.List;

import org.w3c.dom.Element;

/**
 * A filter element.
 */
public class FilterType extends ElementView {
  FilterType(Element element) {
    super(element);
  }

  /**
   * Returns the filter's name.
   * @return the filter-name text
   */
  public String getFilterName() {
    return text("filter-name");
  }

  /**
   * Returns the filter's class.
   * @return the filter-class text
   */
  public String getFilterClass() {
    return text("filter-class");
  }

  /**
   * Returns the filter's init parameters.
   * @return its init-param elements
   */
  public List<ParamValueType> getInitParamList() {
    return list("init-param", ParamValueType::new);
  }
}
