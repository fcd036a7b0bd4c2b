// Stand-in for the IDE host (not the host itself): the name of the IDE's application migration.
package oracle.ide.model;

/**
 * Names the migration that the IDE runs on each application it opens.
 */
public class WorkspaceMigrator {
  /** The name of the workspace migration. */
  public static final String MIGRATOR_NAME = "oracle.ide.model.WorkspaceMigrator";
}
