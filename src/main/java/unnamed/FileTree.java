package unnamed;

import java.util.Iterator;

/**
 * Elements of type T exposed only through an iterator.
 */
public interface FileTree<T> {
  /**
   * Returns an iterator over the elements.
   */
  Iterator<T> iterator();
}
