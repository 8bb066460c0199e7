/*
 * Map that keeps insertion order. A SwissTableMap2 index finds each Entry by key, while the
 * entries themselves form a doubly linked chain from head (oldest) to tail (newest). put adds to
 * both the index and the tail of the chain, and remove unlinks an entry from the chain and flags
 * it. The getters read either end of the chain, and the two forEach methods walk it in either
 * direction, skipping flagged entries.
 */
package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InsertionOrderedMap<K, V> {
  /**
   * Key-to-Entry lookup; size and containsKey read only this, never the chain.
   */
  public final SwissTableMap2<K, InsertionOrderedMap.Entry<K, V>> index = new SwissTableMap2<>(0, 1, null);
  /**
   * Oldest entry; following each entry's before link from here leads toward tail.
   */
  public InsertionOrderedMap.Entry<K, V> head;
  public InsertionOrderedMap.Entry<K, V> tail;

  public final int size() {
    return this.index.size();
  }

  public final boolean containsKey(K key) {
    return this.index.containsKey(key);
  }

  /**
   * getClass() rejects a null key or value. If the key is already indexed, its stored value is
   * returned and left unchanged, so put never overwrites. Otherwise the new entry is appended at
   * tail and null is returned.
   */
  public final V put(K key, V value) {
    key.getClass();
    value.getClass();

    Entry<K, V> existing = this.index.get(key);
    if (existing != null) {
      return existing.getValue();
    }

    Entry<K, V> entry = new Entry<>(key, value);
    this.index.putEntry(key, entry);
    // Empty chain: the new entry becomes both ends. For example, putting A, B and C gives head=A,
    // tail=C, A.before=B, B.before=C, C.after=B and B.after=A.
    if (this.tail == null) {
      this.head = entry;
      this.tail = entry;
    } else {
      if (this.tail != null) {
        this.tail.setBefore(entry);
      }

      entry.setAfter(this.tail);
      this.tail = entry;
    }

    return null;
  }

  /**
   * An entry with no after link is the head, so head moves to its before neighbour. An entry with
   * no before link is the tail, so tail moves to its after neighbour. Otherwise the neighbours are
   * joined; removing B from A, B, C sets A.before=C and C.after=A. The entry keeps its own links
   * and is only flagged, so a walk standing on it can still step on.
   */
  public final V remove(K key) {
    key.getClass();
    InsertionOrderedMap.Entry<K, V> entry = (Entry<K, V>) this.index.lookupValue(key);
    if (entry == null) {
      return null;
    } else {
      if (entry.getAfter() == null) {
        this.head = entry.getBefore();
      } else {
        InsertionOrderedMap.Entry<K, V> after = entry.getAfter();
        if (after != null) {
          after.setBefore(entry.getBefore());
        }
      }

      if (entry.getBefore() == null) {
        this.tail = entry.getAfter();
      } else {
        InsertionOrderedMap.Entry<K, V> before = entry.getBefore();
        if (before != null) {
          before.setAfter(entry.getAfter());
        }
      }

      entry.markRemoved();
      return entry.getValue();
    }
  }

  /**
   * Newest entry, or null when empty; getLast throws NoSuchElementException in that case instead.
   */
  public final Map.Entry<K, V> getLastOrNull() {
    return this.tail;
  }

  public final Map.Entry<K, V> getEntry(K key) {
    Entry<K, V> it = this.index.get(key);
    return it;
  }

  public final Map.Entry<K, V> getLast() {
    InsertionOrderedMap.Entry<K, V> it = this.tail;
    if (it == null) {
      throw new NoSuchElementException("Collection is empty.");
    } else {
      return it;
    }
  }

  public final Map.Entry<K, V> getFirst() {
    InsertionOrderedMap.Entry<K, V> it = this.head;
    if (it == null) {
      throw new NoSuchElementException("Collection is empty.");
    } else {
      return it;
    }
  }

  /**
   * Goes from oldest to newest through before links. f may remove the entry it is given, because
   * the loop reads getBefore only after f returns and removal leaves that link in place.
   */
  public final void forEachEntry(final Function1<? super Map.Entry<? extends K, ? extends V>, Unit> f) {
    f.getClass();
    for (InsertionOrderedMap.Entry<K, V> entry = this.head; entry != null; entry = entry.getBefore()) {
      if (!entry.isRemoved()) {
        f.invoke(entry);
      }
    }
  }

  /**
   * Goes from newest to oldest through after links, with the same skipping of flagged entries.
   */
  public final void forEachEntryReversed(final Function1<? super Map.Entry<? extends K, ? extends V>, Unit> f) {
    f.getClass();
    for (InsertionOrderedMap.Entry<K, V> entry = this.tail; entry != null; entry = entry.getAfter()) {
      if (!entry.isRemoved()) {
        f.invoke(entry);
      }
    }
  }

  /**
   * Chain node, and also the Map.Entry handed out by the getters. key and value are final and
   * setValue always throws, so the Map.Entry view cannot change an entry.
   */
  public static final class Entry<K, V> implements Map.Entry<K, V>, MarkerInterface {
    public final K key;
    public final V value;
    public InsertionOrderedMap.Entry<K, V> before;
    public InsertionOrderedMap.Entry<K, V> after;
    public boolean removed;

    @Override
    public K getKey() {
      return this.key;
    }

    @Override
    public V getValue() {
      return this.value;
    }

    public Entry(K key, V value) {
      this.key = key;
      this.value = value;
    }

    public final boolean isRemoved() {
      return this.removed;
    }

    public final void markRemoved() {
      this.removed = true;
    }

    public final InsertionOrderedMap.Entry<K, V> getAfter() {
      return this.after;
    }

    public final void setAfter(InsertionOrderedMap.Entry<K, V> after) {
      this.after = after;
    }

    public final InsertionOrderedMap.Entry<K, V> getBefore() {
      return this.before;
    }

    public final void setBefore(InsertionOrderedMap.Entry<K, V> before) {
      this.before = before;
    }

    @Override
    public String toString() {
      return "Entry(key=" + key + ", value=" + value + ")";
    }

    @Override
    public int hashCode() {
      // Computes key hash * 31 + value hash, with each null counting as 0. equals matches only
      // other Entry instances with equal key and value, ignoring the links and the removed flag.
      return (key == null ? 0 : key.hashCode()) * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof Entry)) return false;
      Entry<?, ?> it = (Entry<?, ?>) o;
      return Objects2.equals(key, it.key) && Objects2.equals(value, it.value);
    }

    @Override
    public V setValue(V newValue) {
      throw new UnsupportedOperationException(
              "Operation is not supported for read-only collection");
    }
  }

}
