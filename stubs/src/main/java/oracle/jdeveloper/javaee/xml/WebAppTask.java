// Stand-in for the IDE host (not the host itself): a task that reads a web.xml document.
package oracle.jdeveloper.javaee.xml;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;

/**
 * A task that reads the web-app of a web.xml document, under the document's read lock.
 */
public abstract class WebAppTask {

  /**
   * Creates a task.
   * @param name the task's name, unused here
   */
  public WebAppTask(String name) {
  }

  /**
   * Reads the web-app.
   * @param webApp the web-app root element
   */
  protected abstract void performTask(WebAppType webApp);

  /**
   * Runs the task on the document of an XML context.
   * @param context the web.xml's context
   */
  public void run(XmlContext context) {
    XmlModel model = context.getModel();
    model.acquireReadLock();
    try {
      performTask(new WebAppType(model.getDocument().getDocumentElement()));
    }
    finally {
      model.releaseReadLock();
    }
  }
}
