/*
 * A final subclass of ValueHolder2 that passes the value to its parent constructor and adds
 * nothing.
 */
package unnamed;

public final class WrappedValue extends ValueHolder2 {
  public WrappedValue(Object value) {
    super(value);
  }
}
