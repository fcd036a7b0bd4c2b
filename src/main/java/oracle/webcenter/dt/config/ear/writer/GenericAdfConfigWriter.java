package oracle.webcenter.dt.config.ear.writer;

import oracle.webcenter.dt.config.exception.ConfigurationException;

import org.w3c.dom.Element;

/**
 * Writes a configuration element as the source resource holds it, in place of the current one.
 * It has no wrapper element.
 */
public class GenericAdfConfigWriter extends AbstractConfigWriter {

    @Override
    protected boolean hasWrapperElement() {
        return false;
    }

    /**
     * Never asked: this writer has no wrapper element.
     * 
     * @return false
     */
    @Override
    protected boolean elementExistsInWrapper(Element configElement, Element newElement) throws ConfigurationException {
        return false;
    }

    /**
     * Never asked: this writer has no wrapper element.
     */
    @Override
    protected void insertElementInWrapper(Element configElement, Element newElement) throws ConfigurationException {
    }
}
