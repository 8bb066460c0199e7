/*
 * Base for list iterators that reject modification: add and set are final and always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public abstract class ImmutableListIterator<E> extends AbstractIterator<E> implements ListIterator<E> {
  @Deprecated
  @Override
  public final void add(E e) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final void set(E e) {
    throw new UnsupportedOperationException();
  }
}
