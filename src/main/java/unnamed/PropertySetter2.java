/*
 * Declares a property whose setter is exposed both as a one-argument Kotlin function and as set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PropertySetter2<V> extends PropertyValue<V>, PropertyDescriptor2 {
  public interface ValueCallback<V> extends UnitCallback<V>, Function1<V, Unit> { }
  
  ValueCallback<V> getSetter();
  
  void set(V v);
}
