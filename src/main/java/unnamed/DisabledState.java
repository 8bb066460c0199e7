/*
 * A PatternFormat whose constructors always pass false, with or without a value.
 */
package unnamed;

public final class DisabledState extends PatternFormat {
  public DisabledState() {
    super(false);
  }

  public DisabledState(Object value) {
    super(false, value);
  }
}
