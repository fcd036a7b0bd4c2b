// Stand-in for the IDE host (not the host itself): the DOM of an XML file, with transactions.
package oracle.bali.xml.model;

import java.io.File;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * The namespace-aware DOM of one XML file, read when first asked for. A file that does not exist
 * yet gives an empty document. A transaction remembers the document as it was when it started,
 * so that a rollback puts it back.
 */
public class XmlModel {
  private final URL mURL;
  private final DomModel mDomModel = new DomModel();
  private Document mDocument;
  private Document mSnapshot;

  /**
   * Creates the model of a file.
   * @param url the file's URL
   */
  public XmlModel(URL url) {
    mURL = url;
  }

  /**
   * Returns the file's document, reading it on the first call.
   * @return the document
   */
  public synchronized Document getDocument() {
    if (mDocument == null) {
      try {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        File file = URLFileSystem.toFile(mURL);
        mDocument = file.exists() ? factory.newDocumentBuilder().parse(file)
                                  : factory.newDocumentBuilder().newDocument();
      }
      catch (Exception e) {
        throw new IllegalStateException("Cannot read " + mURL, e);
      }
    }
    return mDocument;
  }

  /**
   * Returns the locks of the document.
   * @return the DOM model
   */
  public DomModel getDomModel() {
    return mDomModel;
  }

  /**
   * Takes the document's read lock.
   */
  public void acquireReadLock() {
    mDomModel.acquireReadLock();
  }

  /**
   * Releases the document's read lock.
   */
  public void releaseReadLock() {
    mDomModel.releaseReadLock();
  }

  /**
   * Starts a transaction: the document as it is now is what a rollback returns to.
   * @param name the transaction's name
   */
  public synchronized void startTransaction(String name) {
    mSnapshot = (Document) getDocument().cloneNode(true);
  }

  /**
   * Ends the transaction, keeping its changes.
   */
  public synchronized void commitTransaction() {
    mSnapshot = null;
  }

  /**
   * Ends the transaction, putting the document back as it was when the transaction started.
   */
  public synchronized void rollbackTransaction() {
    if (mSnapshot == null) {
      return;
    }
    for (Node child = mDocument.getFirstChild(); child != null; ) {
      Node next = child.getNextSibling();
      if (child.getNodeType() != Node.DOCUMENT_TYPE_NODE) {
        mDocument.removeChild(child);
      }
      child = next;
    }
    for (Node child = mSnapshot.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child.getNodeType() != Node.DOCUMENT_TYPE_NODE) {
        mDocument.appendChild(mDocument.importNode(child, true));
      }
    }
    mSnapshot = null;
  }
}
