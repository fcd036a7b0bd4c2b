package oracle.webcenter.internal.dt.config.common;

import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.config.ServiceConfigurator;
import oracle.webcenter.dt.config.WeblogicAppLibrary;
import oracle.webcenter.dt.config.ear.util.WeblogicAppUtil;

/**
 * Adds the shared library of the common runtime to the application's weblogic-application.xml.
 */
public class WeblogicApplicationConfigurator extends ServiceConfigurator
{
  /** The service's id. */
  public static final String SERVICE_ID = "oracle.webcenter.weblogic.application";

  /** The shared library the application refers to. */
  public static final String SHARED_LIBRARY = "oracle.webcenter.portal.wccore";

  @Override
  public String getServiceId()
  {
    return SERVICE_ID;
  }

  /**
   * Adds the shared library, once.
   * @param configCtx the configuration context
   * @throws Exception when weblogic-application.xml cannot be updated
   */
  @Override
  public void configureService(ConfigurationContext configCtx) throws Exception
  {
    WeblogicAppUtil.addSharedLib(configCtx.getWorkspace(), new WeblogicAppLibrary(SHARED_LIBRARY));
  }
}
