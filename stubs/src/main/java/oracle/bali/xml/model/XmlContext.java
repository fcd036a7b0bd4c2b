// Stand-in for the IDE host (not the host itself): the XML editing context of a file.
package oracle.bali.xml.model;

/**
 * The XML editing context of one file.
 */
public class XmlContext {
  private final XmlModel mModel;

  /**
   * Creates the context of a model.
   * @param model the file's model
   */
  public XmlContext(XmlModel model) {
    mModel = model;
  }

  /**
   * Returns the file's model.
   * @return the model
   */
  public XmlModel getModel() {
    return mModel;
  }
}
