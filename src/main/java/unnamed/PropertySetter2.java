package unnamed;

import kotlin.Unit;

/**
 * Combines a property's value with its descriptor, and lets that value be written through set or
 * through a callback.
 */
public interface PropertySetter2<V> extends PropertyValue<V>, PropertyDescriptor2 {
  public interface ValueCallback<V> extends UnitCallback<V>, Mapper2<V, Unit> { }
  
  ValueCallback<V> getSetter();
  
  void set(V v);
}
