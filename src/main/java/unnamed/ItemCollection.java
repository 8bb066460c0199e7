/*
 * Generic list holder whose backing list type is fixed at construction: a CopyOnWriteArrayList
 * when requested, otherwise an ArrayList. getItems returns that same list, so callers can modify
 * it directly, and addItem appends through it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ItemCollection<T> {

  public static final Companion Companion = new Companion(null);

  public final List<T> items;

  public ItemCollection(boolean shouldUseCopyOnWriteList) {
    if (shouldUseCopyOnWriteList) {
      items = new CopyOnWriteArrayList<>();
    } else {
      items = new ArrayList<>();
    }
  }

  public ItemCollection(boolean shouldUseCopyOnWriteList, int n, DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 0 of n marks the flag as defaulted and forces false, so the no-argument constructor,
    // which passes 1, gets an ArrayList.
    this((n & 1) != 0 ? false : shouldUseCopyOnWriteList);
  }

  public ItemCollection() {
    this(false, 1, null);
  }

  public List<T> getItems() {
    return items;
  }

  public boolean addItem(T t) {
    return getItems().add(t);
  }

  public static final class Companion {

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public Companion() {
    }
  }
}
