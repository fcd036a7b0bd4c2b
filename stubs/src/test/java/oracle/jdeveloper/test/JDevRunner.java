// Stand-in for the IDE host (not the host itself): the JUnit runner of the IDE's tests.
package oracle.jdeveloper.test;

import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.InitializationError;

/**
 * Runs a JUnit 4 test class. The IDE would run it inside the IDE; this runs it as it is.
 */
public class JDevRunner extends BlockJUnit4ClassRunner {

  /**
   * Creates the runner of a test class.
   * @param testClass the test class
   * @throws InitializationError when the class is not a valid test class
   */
  public JDevRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
  }
}
