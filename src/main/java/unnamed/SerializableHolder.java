/*
 * Serializable single-value box whose toString shows the element, or "null" when it is unset.
 */
package unnamed;

import java.io.Serializable;

/**
 * @noinspection unused
 */
public final class SerializableHolder<T> implements Serializable {
  public T element;

  @Override
  public String toString() {
    return String.valueOf(this.element);
  }
}
