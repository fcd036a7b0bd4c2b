// Stand-in for the IDE host (not the host itself): plays the host's part on one application.
package oracle.ide;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectMigrator;
import oracle.ide.model.Workspace;
import oracle.ide.model.WorkspaceMigrator;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdeveloper.xml.wl.ear.WeblogicApplicationNode;
import oracle.jdeveloper.xml.wl.war.WeblogicWebAppNode;
import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.config.WebCenterConfigurator;
import oracle.webcenter.dt.migration.MigrationContext;
import oracle.webcenter.internal.dt.addin.WebCenterFrameworkAddin;
import oracle.webcenter.internal.dt.migration.WebCenterProjectMigrator;
import oracle.webcenter.internal.dt.migration.WebCenterWorkspaceMigrator;

/**
 * Does what the IDE does with this code on one application directory: it loads the addin, runs
 * the workspace and project migrations as when the application is opened, then configures the
 * services a user adds. Arguments: the application directory (made when missing), then service
 * ids, oracle.webcenter.common when none is given. It prints each configuration file that exists
 * afterwards and each project library, one a line.
 */
public class Main {

  /**
   * Runs the addin on an application.
   * @param args the application directory, then service ids
   * @throws Exception when a service cannot be configured
   */
  public static void main(String[] args) throws Exception {
    if (args.length == 0) {
      System.err.println("usage: DIR [SERVICE_ID...]");
      System.exit(2);
    }
    File directory = new File(args[0]).getAbsoluteFile();
    directory.mkdirs();
    URL url = directory.toURI().toURL();
    Workspace workspace = new Workspace(url);
    Project project = new Project(url);
    workspace.addProject(project);
    Context context = new Context(null, workspace, project, project);

    new WebCenterFrameworkAddin().initialize();
    new WebCenterWorkspaceMigrator().migrate(new MigrationContext(workspace, project, null,
                                                                  WorkspaceMigrator.MIGRATOR_NAME));
    new WebCenterProjectMigrator().migrate(new MigrationContext(workspace, project, null,
                                                                ProjectMigrator.MIGRATOR_NAME));

    List<String> serviceIds = (args.length > 1) ? Arrays.asList(args).subList(1, args.length)
                                                : Arrays.asList("oracle.webcenter.common");
    for (String serviceId : serviceIds) {
      try {
        WebCenterConfigurator.getInstance().configure(new ConfigurationContext(context, serviceId));
      }
      catch (IllegalStateException e) {
        System.err.println(e.getMessage());
        System.exit(1);
      }
    }

    if (URLFileSystem.exists(new URL(url, ".adf/META-INF/adf-config.xml"))) {
      System.out.println(new File(directory, ".adf/META-INF/adf-config.xml"));
    }
    for (Node node : new Node[] { WebAppNode.findIn(project), WeblogicWebAppNode.findIn(project),
                                  WeblogicApplicationNode.findInElement(workspace) }) {
      if (node != null) {
        System.out.println(URLFileSystem.toFile(node.getURL()));
      }
    }
    for (String library : JProjectLibraries.getInstance(project).getLibraryList()) {
      System.out.println("library: " + library);
    }
  }
}
