package oracle.ide.test;

/**
 * Class to contain utility methods used by the test cases.
 */
public class CommonUtil {

  /**
   * Returns the name of the class containing this method.
   * @return this class name
   */
  protected String getClassName() {
    // Returns "oracle.ide.test.CommonUtil" even when called on a subclass, because it names the
    // class literal rather than using getClass().
    return CommonUtil.class.getName();
  }

}
