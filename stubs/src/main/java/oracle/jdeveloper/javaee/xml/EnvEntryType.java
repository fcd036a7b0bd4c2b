// Stand-in for the IDE host (not the host itself): an env-entry element of web.xml.
package oracle.jdeveloper.javaee.xml;

import java.util.List;

import org.w3c.dom.Element;

/**
 * An env-entry element.
 */
public class EnvEntryType extends ElementView {
  EnvEntryType(Element element) {
    super(element);
  }

  /**
   * Returns the entry's name.
   * @return the env-entry-name text
   */
  public String getEnvEntryName() {
    return text("env-entry-name");
  }

  /**
   * Returns the entry's type.
   * @return the env-entry-type text
   */
  public String getEnvEntryType() {
    return text("env-entry-type");
  }

  /**
   * Returns the entry's value.
   * @return the env-entry-value text
   */
  public String getEnvEntryValue() {
    return text("env-entry-value");
  }

  /**
   * Returns the entry's descriptions.
   * @return its description elements
   */
  public List<DescriptionType> getDescriptionList() {
    return list("description", DescriptionType::new);
  }
}
