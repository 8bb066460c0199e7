/*
 * Computes a value on the first request and caches it, using double-checked locking so that at
 * most one thread runs the initializer. The volatile value field holds a sentinel until the value
 * is set, and the lock defaults to the instance itself. Serialization writes an
 * already-initialized lazy in its place, which forces the value to be computed first.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.InitializedLazyImpl;
import kotlin.UNINITIALIZED_VALUE;

public final class SafeLazy<T>
  implements Lazy<T>, Serializable
{
  public Initializer<? extends T> initializer;
  public final Object lock;
  public volatile Object value;
  
  public SafeLazy(Initializer<? extends T> initializer, Object lock)
  {
    this.initializer = initializer;
    this.value = UNINITIALIZED_VALUE.INSTANCE;
    if (lock == null) {
      lock = this;
    }
    this.lock = lock;
  }
  
  private final Object writeReplace()
  {
    return new InitializedLazyImpl<>(getValue());
  }
  
  @Override
  public T getValue()
  {
    Object current = this.value;
    // Once the value is set, reads skip the lock entirely.
    if (current != UNINITIALIZED_VALUE.INSTANCE) {
      return (T)current;
    }
    synchronized (this.lock)
    {
      Object result = this.value;
      if (result == UNINITIALIZED_VALUE.INSTANCE)
      {
        Initializer<? extends T> pending = this.initializer;
        // If invoke throws, value stays the sentinel and the initializer is kept, so the next call
        // runs it again.
        result = pending.invoke();
        this.value = result;
        // Dropping the initializer releases whatever it captured, and no later call reaches it
        // because value is no longer the sentinel.
        this.initializer = null;
      }
      return (T)result;
    }
  }
  
  @Override
  public boolean isInitialized()
  {
    boolean initialized;
    if (this.value != UNINITIALIZED_VALUE.INSTANCE) {
      initialized = true;
    } else {
      initialized = false;
    }
    return initialized;
  }
  
  @Override
  public String toString()
  {
    if (isInitialized()) {
      return String.valueOf(getValue());
    }
    return "Lazy value not initialized yet.";
  }
  
  // Bit 2 of the mask means the lock argument was left at its default.
  public SafeLazy(Initializer initializer, Object lock, int mask, DefaultConstructorMarker marker)
  {
    this(initializer, (mask & 2) != 0 ? null : lock);
  }
}
