package unnamed;

import java.util.Iterator;

public final class Iterators {

  /** Returns an iterator containing only {@code value}. */
  public static <T> ReadOnlyIterator2<T> singletonIterator(final T value) {
    return new SingletonIterator<>(value);
  }

  public static final class SingletonIterator<T> extends ReadOnlyIterator2<T> {
    public final T value;
    public boolean consumed;

    public SingletonIterator(T value) {
      this.value = value;
    }

    @Override
    public boolean hasNext() {
      return !consumed;
    }

    @Override
    public T next() {
      if (!consumed) {
        consumed = true;
        return value;
      }
      NoSuchElementThrower.throwNoSuchElement();
      return null;
    }
  }

  /** Returns {@code true} if the iterators contain equal elements in the same order. */
  public static boolean elementsEqual(Iterator<?> iterator1, Iterator<?> iterator2) {
    while (iterator1.hasNext()) {
      if (!iterator2.hasNext()) {
        return false;
      }
      Object o1 = iterator1.next();
      Object o2 = iterator2.next();
      if (!ObjectHelper.objectsEqual(o1, o2)) {
        return false;
      }
    }
    return !iterator2.hasNext();
  }

  /** Returns the final element of {@code iterator}. */
  public static <T> T getLast(Iterator<T> iterator) {
      T e;
      do {
          e = iterator.next();
      } while (iterator.hasNext());
      return e;
  }

  /** Returns the next element of {@code iterator}, or {@code defaultValue} if there is none. */
  public static <T> T getNext(Iterator<? extends T> iterator, T defaultValue) {
    return iterator.hasNext() ? iterator.next() : defaultValue;
  }
}
