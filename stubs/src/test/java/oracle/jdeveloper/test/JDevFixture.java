// Stand-in for the IDE host (not the host itself): the IDE's test fixture.
package oracle.jdeveloper.test;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

/**
 * Makes applications for tests: each workspace is a new, empty temporary directory, and the
 * project created after it has that same directory as its base.
 */
public class JDevFixture {
  private static final JDevFixture sFixture = new JDevFixture();
  private File mDirectory;
  private Workspace mActiveWorkspace;
  private Project mActiveProject;
  private URL mDataDirectory;

  /**
   * Returns the fixture.
   * @return the one fixture
   */
  public static JDevFixture getJDevFixture() {
    return sFixture;
  }

  /**
   * Creates a workspace in a new, empty temporary directory.
   * @return the workspace
   */
  public Workspace createWorkspace() {
    try {
      mDirectory = Files.createTempDirectory("application").toFile();
      return new Workspace(mDirectory.toURI().toURL());
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Creates a project whose base directory is the last workspace's directory.
   * @return the project
   */
  public Project createJDevProject() {
    try {
      return new Project(mDirectory.toURI().toURL());
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Adds a project to a workspace.
   * @param project the project
   * @param workspace the workspace
   */
  public void addProjectToWorkspace(Project project, Workspace workspace) {
    workspace.addProject(project);
  }

  /**
   * Makes a workspace and project the active ones.
   * @param workspace the workspace
   * @param project the project
   */
  public void setActive(Workspace workspace, Project project) {
    mActiveWorkspace = workspace;
    mActiveProject = project;
  }

  /**
   * Sets the directory that createFileRelative copies from.
   * @param directory the directory's URL, ending with a slash
   */
  public void setDataDirectory(URL directory) {
    mDataDirectory = directory;
  }

  /**
   * Creates a context holding the active workspace and project.
   * @return the context
   */
  public Context createContext() {
    return new Context(null, mActiveWorkspace, mActiveProject, null);
  }

  /**
   * Copies a file of the data directory into the active project's base directory.
   * @param targetPath the copy's path, relative to the project's base directory
   * @param resourcePath the file's path, relative to the data directory
   */
  public void createFileRelative(String targetPath, String resourcePath) {
    File target = new File(mActiveProject.getBaseDirectory(), targetPath);
    target.getParentFile().mkdirs();
    try (InputStream in = new URL(mDataDirectory, resourcePath).openStream()) {
      Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
