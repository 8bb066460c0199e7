package unnamed;

import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class AttributesMap extends CreationExtras {
  @Override
  public <T> T get(CreationExtras.Key<T> key) {
    // Unchecked cast; it holds only while values are stored under a key of the same type, as set
    // enforces.
    return (T) this.getMap$lifecycle_viewmodel_release().get(key);
  }

  public final <T> void set(CreationExtras.Key<T> key, T value) {
    this.getMap$lifecycle_viewmodel_release().put(key, value);
  }

  public AttributesMap(Map<CreationExtras.Key<?>, ? extends Object> values) {
    this.getMap$lifecycle_viewmodel_release().putAll(values);
  }

  public AttributesMap() {
    // Bit 1 of the mask is set, so the null initial is replaced by CreationExtras.Empty.INSTANCE
    // and its extras are put into this map.
    this(null, 1, null);
  }

  public AttributesMap(CreationExtras initial) {
    this(initial.getMap$lifecycle_viewmodel_release());
  }

  public AttributesMap(CreationExtras initial, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? CreationExtras.Empty.INSTANCE : initial);
  }
}
