package unnamed;

import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AttributesMap extends Attributes2 {
  @Override
  public <T> T get2(Attributes2.Key2<T> key) {
    // Unchecked cast; it holds only while values are stored under a key of the same type, as set
    // enforces.
    return (T) this.getExtras().get(key);
  }

  public final <T> void set(Attributes2.Key2<T> key, T value) {
    this.getExtras().put(key, value);
  }

  public AttributesMap(Map<Attributes2.Key2<?>, ? extends Object> values) {
    this.getExtras().putAll(values);
  }

  public AttributesMap() {
    // Bit 1 of the mask is set, so the null initial is replaced by Attributes2.Companion.INSTANCE
    // and its extras are put into this map.
    this(null, 1, null);
  }

  public AttributesMap(Attributes2 initial) {
    this(initial.getExtras());
  }

  public AttributesMap(Attributes2 initial, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? Attributes2.Companion.INSTANCE : initial);
  }
}
