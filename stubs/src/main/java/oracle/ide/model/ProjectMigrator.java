// Stand-in for the IDE host (not the host itself): the name of the IDE's project migration.
package oracle.ide.model;

/**
 * Names the migration that the IDE runs on each project it opens.
 */
public class ProjectMigrator {
  /** The name of the project migration. */
  public static final String MIGRATOR_NAME = "oracle.ide.model.ProjectMigrator";
}
