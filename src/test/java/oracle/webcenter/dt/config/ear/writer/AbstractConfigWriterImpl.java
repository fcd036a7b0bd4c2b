/*
 * Gives AbstractConfigWriter a minimal concrete subclass for tests: it reports no wrapper element,
 * creates none, treats any element as absent from a wrapper and inserts nothing. Tests can
 * therefore call the inherited source-lookup methods without wrapper handling taking part.
 */
package oracle.webcenter.dt.config.ear.writer;

import oracle.adf.share.logging.ADFLogger;
import oracle.webcenter.dt.config.exception.ConfigurationException;
import oracle.webcenter.internal.dt.resource.WebCenterDTBundle;

import org.w3c.dom.Element;

public class AbstractConfigWriterImpl extends AbstractConfigWriter {
  private static final ADFLogger sLogger = ADFLogger.createADFLogger(AbstractConfigWriterImpl.class.getSimpleName(), WebCenterDTBundle.class.getName());

  @Override
  protected boolean hasWrapperElement() {
    return false;
  }

  protected Element createWrapperElement() {
    return null;
  }

  @Override
  protected boolean elementExistsInWrapper(Element configElement, Element newElement) throws ConfigurationException {
    return false;
  }

  @Override
  protected void insertElementInWrapper(Element configElement, Element newElement) throws ConfigurationException {
  }
}
