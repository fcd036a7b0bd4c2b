// Stand-in for the IDE host (not the host itself): the locks of an XML document.
package oracle.bali.xml.model;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The read and write locks of one XML document. A thread that holds the write lock may take the
 * read lock too; a thread that holds only the read lock must release it before it writes.
 */
public class DomModel {
  private final ReentrantReadWriteLock mLock = new ReentrantReadWriteLock();

  /**
   * Takes the read lock, waiting for a writer to finish.
   */
  public void acquireReadLock() {
    mLock.readLock().lock();
  }

  /**
   * Releases the read lock.
   */
  public void releaseReadLock() {
    mLock.readLock().unlock();
  }

  /**
   * Takes the write lock, waiting for readers and writers to finish.
   */
  public void acquireWriteLock() {
    mLock.writeLock().lock();
  }

  /**
   * Releases the write lock.
   */
  public void releaseWriteLock() {
    mLock.writeLock().unlock();
  }
}
