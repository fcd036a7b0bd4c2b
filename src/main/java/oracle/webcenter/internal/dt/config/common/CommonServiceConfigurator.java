package oracle.webcenter.internal.dt.config.common;

import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.config.ServiceConfigurator;
import oracle.webcenter.dt.config.war.ProjectModel;

/**
 * Configures the common service: the shared libraries of weblogic-application.xml and
 * weblogic.xml, through the configurators it depends on, and its project libraries.
 */
public class CommonServiceConfigurator extends ServiceConfigurator
{
  /** The service's id. */
  public static final String SERVICE_ID = "oracle.webcenter.common";

  /** The project libraries of the common service. */
  public static final String[] WEBCENTER_LIBS = { "Common Service Runtime", "Common Service Design Time" };

  /**
   * Creates the configurator, depending on the two shared-library configurators.
   */
  public CommonServiceConfigurator()
  {
    addDependency(WeblogicApplicationConfigurator.SERVICE_ID);
    addDependency(WeblogicConfigurator.SERVICE_ID);
  }

  @Override
  public String getServiceId()
  {
    return SERVICE_ID;
  }

  /**
   * Adds the project libraries, each once.
   * @param configCtx the configuration context
   */
  @Override
  protected void configureService(ConfigurationContext configCtx) throws Exception
  {
    new ProjectModel().addLibrary(configCtx, WEBCENTER_LIBS);
  }
}
