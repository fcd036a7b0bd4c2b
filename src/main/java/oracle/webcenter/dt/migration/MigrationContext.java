package oracle.webcenter.dt.migration;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

/**
 * What a migration of the IDE works on: the workspace, the project, the service and the name of
 * the IDE's migration (a workspace or a project migration).
 */
public class MigrationContext {
  private final Workspace mWorkspace;
  private final Project mProject;
  private final String mServiceId;
  private final String mMigratorName;

  /**
   * Creates a migration context.
   * @param workspace the workspace
   * @param project the project
   * @param serviceId the service's id, or null
   * @param migratorName the name of the IDE's migration
   */
  public MigrationContext(Workspace workspace, Project project, String serviceId, String migratorName) {
    mWorkspace = workspace;
    mProject = project;
    mServiceId = serviceId;
    mMigratorName = migratorName;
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
   * Returns the service's id.
   * @return the id, or null
   */
  public String getServiceId() {
    return mServiceId;
  }

  /**
   * Returns the name of the IDE's migration.
   * @return the migrator's name
   */
  public String getMigratorName() {
    return mMigratorName;
  }
}
