/*
 * Iterator base whose remove always throws UnsupportedOperationException; subclasses supply the
 * rest.
 */
package unnamed;

import java.util.Iterator;

public abstract class ReadOnlyIterator2<E> implements Iterator<E> {

  @Override
  @Deprecated
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
