package oracle.webcenter.internal.dt.config.common;

import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.config.ServiceConfigurator;
import oracle.webcenter.dt.config.WeblogicAppLibrary;
import oracle.webcenter.dt.config.war.WeblogicWebAppNodeUtil;

/**
 * Adds the shared library of the common view layer to the project's weblogic.xml.
 */
public class WeblogicConfigurator extends ServiceConfigurator
{
  /** The service's id. */
  public static final String SERVICE_ID = "oracle.webcenter.weblogic";

  /** The shared library the project refers to. */
  public static final String SHARED_LIBRARY = "oracle.webcenter.portal.wccore.view";

  @Override
  public String getServiceId()
  {
    return SERVICE_ID;
  }

  /**
   * Adds the shared library, once.
   * @param configCtx the configuration context
   * @throws Exception when weblogic.xml cannot be updated
   */
  @Override
  protected void configureService(ConfigurationContext configCtx) throws Exception
  {
    WeblogicWebAppNodeUtil.addSharedLib(configCtx.getProject(), new WeblogicAppLibrary(SHARED_LIBRARY));
  }
}
