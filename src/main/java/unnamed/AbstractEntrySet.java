/*
 * The contains and remove methods are final and return false for anything that is not a Map.Entry,
 * including null, so a subclass only implements the two entry hooks.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * Skeletal entry set whose {@code contains} and {@code remove} delegate to
 * {@link #matchesEntry(Map.Entry)} and {@link #removeMatchingEntry(Map.Entry)}.
 */
public abstract class AbstractEntrySet<
        E extends Map.Entry<? extends K, ? extends V>,
        K,
        V>
    extends CountedSet<E> {
  public abstract boolean matchesEntry(Map.Entry<? extends K,? extends V> entry);

  public abstract boolean removeMatchingEntry(
          Map.Entry<?,?> entry);

  @Override
  public final boolean contains(Object o) {
    if (!(o instanceof Map.Entry)) {
      return false;
    }
    // The cast to E is unchecked, so any Map.Entry reaches matchesEntry whatever its key and value
    // types are.
    E e = (E) o;
    return containsEntry(e);
  }

  public final boolean containsEntry(E e) {
    Objects.requireNonNull(e);
    return matchesEntry(e);
  }

  @Override
  public final boolean remove(Object o) {
    if (!(o instanceof Map.Entry)) {
      return false;
    }
    return removeMatchingEntry((Map.Entry<?, ?>) o);
  }
}
