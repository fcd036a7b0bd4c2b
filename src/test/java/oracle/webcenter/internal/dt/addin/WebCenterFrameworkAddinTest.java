/*
 * Smoke test that a WebCenterFrameworkAddin can be constructed and its initialize() run without
 * throwing, on top of the configuration test base class's setup.
 */
package oracle.webcenter.internal.dt.addin;

import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.config.WebCenterConfigTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith (JDevRunner.class)
public class WebCenterFrameworkAddinTest extends WebCenterConfigTestCase {

    @Test
    public void testInitialize() throws Exception {
        WebCenterFrameworkAddin addin = new WebCenterFrameworkAddin();
        addin.initialize();
    }
    
}
