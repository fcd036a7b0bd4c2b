package oracle.webcenter.dt.config;

import java.util.HashSet;
import java.util.Set;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.webcenter.dt.migration.MigrationContext;

/**
 * What one configuration run works on: the workspace, the project and the service to configure.
 * The context remembers which services the run has configured already; the contexts derived from
 * it share that memory.
 */
public class ConfigurationContext {
  private final Workspace mWorkspace;
  private final Project mProject;
  private final String mServiceId;
  private final Set<String> mConfiguredServices;

  /**
   * Creates the context of a new run from an IDE context.
   * @param context the IDE context, holding the workspace and project
   * @param serviceId the service to configure
   */
  public ConfigurationContext(Context context, String serviceId) {
    this(context.getWorkspace(), context.getProject(), serviceId);
  }

  /**
   * Creates the context of a new run.
   * @param workspace the workspace
   * @param project the project
   * @param serviceId the service to configure
   */
  public ConfigurationContext(Workspace workspace, Project project, String serviceId) {
    this(workspace, project, serviceId, new HashSet<String>());
  }

  /**
   * Creates a context for another service in the same run.
   * @param context the run's context
   * @param serviceId the other service
   */
  public ConfigurationContext(ConfigurationContext context, String serviceId) {
    this(context.mWorkspace, context.mProject, serviceId, context.mConfiguredServices);
  }

  /**
   * Creates the context of a new run from a migration context.
   * @param context the migration context
   */
  public ConfigurationContext(MigrationContext context) {
    this(context.getWorkspace(), context.getProject(), context.getServiceId());
  }

  private ConfigurationContext(Workspace workspace, Project project, String serviceId,
                               Set<String> configuredServices) {
    mWorkspace = workspace;
    mProject = project;
    mServiceId = serviceId;
    mConfiguredServices = configuredServices;
  }

  /**
   * Returns the workspace.
   * @return the workspace
   */
  public Workspace getWorkspace() {
    return mWorkspace;
  }

  /**
   * Returns the project.
   * @return the project
   */
  public Project getProject() {
    return mProject;
  }

  /**
   * Returns the id of the service to configure.
   * @return the service's id
   */
  public String getServiceId() {
    return mServiceId;
  }

  /**
   * Records that the run configures a service.
   * @param serviceId the service's id
   * @return false when the run had configured it already
   */
  boolean markConfigured(String serviceId) {
    return mConfiguredServices.add(serviceId);
  }
}
