package unnamed;

/** Holds a value and uses its string form. */
public abstract class ValueHolder2
{

  /** Returns the held value. */
  public abstract Object getValue();

  @Override
  public String toString() {
    // Throws NullPointerException when getValue returns null.
    return getValue().toString();
  }
}
