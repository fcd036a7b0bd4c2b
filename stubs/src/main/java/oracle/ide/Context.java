// Stand-in for the IDE host (not the host itself): what an IDE action works on.
package oracle.ide;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

/**
 * The workspace, project and node that an IDE action works on.
 */
public class Context {
  private final Workspace mWorkspace;
  private final Project mProject;
  private final Node mNode;

  /**
   * Creates a context for a node alone.
   * @param node the node
   */
  public Context(Node node) {
    this(null, null, null, node);
  }

  /**
   * Creates a context.
   * @param view the view the action comes from, unused here
   * @param workspace the workspace
   * @param project the project
   * @param node the node
   */
  public Context(Object view, Workspace workspace, Project project, Node node) {
    mWorkspace = workspace;
    mProject = project;
    mNode = node;
  }

  /**
   * Returns the workspace.
   * @return the workspace, or null
   */
  public Workspace getWorkspace() {
    return mWorkspace;
  }

  /**
   * Returns the project.
   * @return the project, or null
   */
  public Project getProject() {
    return mProject;
  }

  /**
   * Returns the node.
   * @return the node, or null
   */
  public Node getNode() {
    return mNode;
  }
}
