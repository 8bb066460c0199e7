/*
 * Pairs a value with an explicit Class. A null type is rejected, and a non-null value must have
 * exactly that class.
 */
package unnamed;

public class TypedValue2 {
  public final Object value;
  public final Class type;

  public TypedValue2(Object aValue, Class aType) {
    if (aType == null) {
      ArgumentChecks.fail("type may not be null");
      throw null;
    }
    // The class check is exact, so subclasses fail: an Integer with Number.class throws. A null
    // value is accepted with any type.
    if (aValue != null && aValue.getClass() != aType) {
      throw new RuntimeException("Inconsistent type information: " + aValue + " != " + aType);
    }
    value = aValue;
    type = aType;
  }

  public Class getType() {
    return type;
  }
  public Object getValue() {
    return value;
  }
}
