/*
 * Lazily computes a value from a ValueHolder7 on the first get, under double-checked locking, and
 * caches it.
 */
package unnamed;

public class SynchronizedLazy3<T> implements ValueHolder7<T> {
  public volatile Object value;
  public volatile ValueHolder7<T> initializer;

  public SynchronizedLazy3(ValueHolder7<T> initializer) {
    this.initializer = initializer;
    this.value = UNINITIALIZED;
  }

  // Double-checked locking: the initializer runs once and is then released.
  @Override
  public T get() {
    T value = (T)this.value;

    if (value == UNINITIALIZED) {
      synchronized (this) {
        // The value is read again under the lock, so a thread that lost the race does not run the
        // initializer a second time.
        value = (T)this.value;
        if (value == UNINITIALIZED) {
          value = initializer.get();
          this.value = value;
          // The initializer is dropped once used, releasing whatever it references.
          initializer = null;
        }
      }
    }
    return value;
  }

  /**
   * A private sentinel object, so even a null result from the initializer counts as initialized.
   */
  public static final Object UNINITIALIZED = new Object();

}
