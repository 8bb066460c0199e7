/*
 * The present case of Maybe2: isPresent is always true, and get, getOrNull and orElse all return
 * the stored reference.
 */
package unnamed;

/** A {@link Maybe2} that always holds a value. */
public final class PresentOptional<T> extends Maybe2<T> {
  private static final long serialVersionUID = 0L;
  public final T reference;

  public PresentOptional(T reference) {
    this.reference = reference;
  }

  @Override
  public boolean isPresent() {
    return true;
  }

  @Override
  public T get() {
    return this.reference;
  }

  @Override
  public T orElse(FallbackSupplier<? extends T> other) {
    // The fallback is checked but never called; the stored value wins regardless.
    Preconditions3.checkNotNull(other);
    return this.reference;
  }

  @Override
  public T getOrNull() {
    return this.reference;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof PresentOptional) {
      PresentOptional<?> other = (PresentOptional<?>) object;
      return this.reference.equals(other.reference);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // The wrapped value's hash plus a fixed constant, so equal wrappers hash alike, as equals
    // requires.
    return 1502476572 + this.reference.hashCode();
  }

  @Override
  public String toString() {
    return "Optional.of(" + this.reference + ")";
  }
}
