/*
 * Routes property-delegate-style set and get calls to consume and produce; thisRef and property
 * are ignored.
 */
package unnamed;

import kotlin.reflect.KProperty;

public abstract class ValueBridge<T> {
 public abstract void consume(T value);

 public abstract T produce();

 public final void acceptValue(final Object thisRef, final KProperty<?> property, final T newValue) {
  consume(newValue);
 }

 public final T produceValue(final Object thisRef, final KProperty<?> property) {
  return produce();
 }
}
