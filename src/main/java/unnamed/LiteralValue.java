package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

/**
 * A class representing a Json primitive value. A primitive value
 * is either a String, a Java primitive, or a Java primitive
 * wrapper type.
 *
 */
public final class LiteralValue extends AbstractValue {
  /**
   * Each constructor rejects null, so value is always a Boolean, a Number or a String.
   */
  public final Object value;

  /**
   * Create a primitive containing a boolean value.
   *
   * @param bool the value to create the primitive with.
   */
  public LiteralValue(Boolean bool) {
    this.value = Objects.requireNonNull(bool);
  }

  /**
   * Create a primitive containing a {@link Number}.
   *
   * @param number the value to create the primitive with.
   */
  public LiteralValue(Number number) {
    this.value = Objects.requireNonNull(number);
  }

  /**
   * Create a primitive containing a String value.
   *
   * @param string the value to create the primitive with.
   */
  public LiteralValue(String string) {
    this.value = Objects.requireNonNull(string);
  }

  /**
   * Check whether this primitive contains a boolean value.
   *
   * @return true if this primitive contains a boolean, false otherwise.
   */
  public boolean isBoolean() {
    return value instanceof Boolean;
  }

  /**
   * Convenience method to get this element as a boolean value.
   *
   * Note that this will attempt to convert a String value to a boolean as per the
   * {@link Boolean#parseBoolean(String)} method.
   *
   * @return get this element as a primitive boolean value.
   */
  public boolean getAsBoolean() {
    // A string or number gives true only for "true" in any case, so the number 1 becomes "1" and
    // then false.
    return isBoolean() ? (Boolean) value : Boolean.parseBoolean(getAsString());
  }

  /**
   * Check whether this primitive is a number.
   *
   * @return true if this primitive is a number, false otherwise.
   */
  public boolean isNumber() {
    return value instanceof Number;
  }

  /**
   * Convenience method to get this primitive as a {@link Number}. If this primitive
   * {@link #isString() is a string}, a lazily parsed {@link NumericString} will be returned.
   *
   * @return an object that represents this primitive as a number.
   */
  public Number getAsNumber() {
    if (value instanceof Number) {
      return (Number) value;
    } else if (value instanceof String) {
      return new NumericString((String) value);
    } else {
      // Not reached with the three constructors. The return exists only to satisfy the compiler.
      Assertions2.fail("Primitive is neither a number nor a string");
      return null;
    }
  }

  /**
   * Check whether this primitive is a string.
   *
   * @return true if this primitive is a string, false otherwise.
   */
  public boolean isString() {
    return value instanceof String;
  }

  /**
   * Convenience method to get this element as a String.
   *
   * If this primitive {@linkplain #isBoolean() is a boolean}, the string returned by
   * {@link Boolean#toString()} is returned. Otherwise, the result of calling
   * {@code toString()} on the underlying wrapped object is returned.
   *
   * @return a string representation of the wrapped primitive.
   */
  @Override
  public String getAsString() {
    if (value instanceof String) {
      return (String) value;
    } else if (isNumber()) {
      // This uses the number's own toString, e.g. Integer 5 gives "5" and Double 5.0 gives "5.0".
      return getAsNumber().toString();
    } else if (isBoolean()) {
      return ((Boolean) value).toString();
    } else {
      throw new AssertionError("Unexpected value type: " + String.valueOf(value.getClass()));
    }
  }

  /**
   * Convenience method to get this element as a primitive double.
   *
   * If this primitive {@linkplain #isString() is a string} it is parsed with
   * {@link Double#parseDouble(String)}.
   *
   * @return a double value represented by this primitive
   * @throws NumberFormatException if the value contained is not a valid double.
   */
  public double getAsDouble() {
    return isNumber() ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
  }

  /**
   * Convenience method to get this element as a {@link BigDecimal}.
   *
   * If this primitive {@linkplain #isString() is a string} it is parsed into a {@link BigDecimal}.
   *
   * @return a {@link BigDecimal} represented by this primitive.
   * @throws NumberFormatException if the value contained is not a valid {@linkplain BigDecimal}.
   */
  public BigDecimal getAsBigDecimal() {
    return value instanceof BigDecimal
        ? (BigDecimal) value
        : BigNumberParser.parseBigDecimal(getAsString());
  }

  /**
   * Convenience method to get this element as a {@link BigInteger}.
   *
   * If this primitive {@linkplain #isString() is a string} it is parsed into a {@link BigInteger}.
   *
   * @return a {@link BigInteger} represented by this primitive.
   * @throws NumberFormatException if the value contained is not a valid {@linkplain BigInteger}.
   */
  public BigInteger getAsBigInteger() {
    return value instanceof BigInteger
        ? (BigInteger) value
        : isIntegral(this)
            ? BigInteger.valueOf(this.getAsNumber().longValue())
            : BigNumberParser.parseBigInteger(getAsString());
  }

  /**
   * Convenience method to get this element as a primitive long.
   *
   * If this primitive {@linkplain #isString() is a string} it is parsed with
   * {@link Long#parseLong(String)}.
   *
   * @return a long value represented by this primitive.
   * @throws NumberFormatException if the value contained is not a valid long.
   */
  public long getAsLong() {
    return isNumber() ? getAsNumber().longValue() : Long.parseLong(getAsString());
  }

  /**
   * Convenience method to get this element as a primitive integer.
   *
   * If this primitive {@linkplain #isString() is a string} it is parsed with
   * {@link Integer#parseInt(String)}.
   *
   * @return a integer value represented by this primitive.
   * @throws NumberFormatException if the value contained is not a valid integer.
   */
  public int getAsInt() {
    // Numbers are narrowed without a range check, e.g. Double 2.9 gives 2 and Long 4294967297
    // gives 1.
    return isNumber() ? getAsNumber().intValue() : Integer.parseInt(getAsString());
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    LiteralValue dp = (LiteralValue) obj;
    if (value == null) {
      return dp.value == null;
    }
    // Integral types compare by value, so Integer 1 equals Long 1. Any BigInteger forces a
    // BigInteger comparison so no value wraps at the long range.
    if (LiteralValue.isIntegral(this) && LiteralValue.isIntegral(dp)) {
      if (value instanceof BigInteger || dp.value instanceof BigInteger) {
        return this.getAsBigInteger().equals(dp.getAsBigInteger());
      }
      return this.getAsNumber().longValue() == dp.getAsNumber().longValue();
    }
    // Two BigDecimals use compareTo, so 1.0 equals 1.00. Other number pairs compare as doubles, so
    // Integer 1 equals Double 1.0 and NaN equals NaN.
    if (value instanceof Number && dp.value instanceof Number) {
      if (value instanceof BigDecimal && dp.value instanceof BigDecimal) {
        return this.getAsBigDecimal().compareTo(dp.getAsBigDecimal()) == 0;
      }
      double a = this.getAsDouble();
      double b = dp.getAsDouble();
      if (a == b) {
        return true;
      } else {
        return Double.isNaN(a) && Double.isNaN(b);
      }
    }
    // Booleans and strings fall back to equals, so the string "1" never equals the number 1.
    return value.equals(dp.value);
  }

  @Override
  public int hashCode() {
    if (value == null) {
      return 31;
    }

    // Every number is hashed through its double value, so values that equals treats as equal, like
    // Integer 1 and Double 1.0, share a hash.
    if (isIntegral(this)) {
      return hashNumber(getAsNumber().doubleValue());
    }
    if (value instanceof Number) {
      return hashNumber(getAsNumber().doubleValue());
    }
    return value.hashCode();
  }

  /**
   * Hashes whole-valued doubles like longs so that equal numbers of different types share a hash.
   */
  public static int hashNumber(double d) {
    // The cast truncates, and a round trip that holds means the value is whole. For example, 3.0
    // hashes as Long 3 and 3.5 as a double. NaN never equals its cast of 0.
    long l = (long) d;
    if (d == l) {
      return Long.hashCode(l);
    }
    return Double.hashCode(d);
  }

  public static boolean isIntegral(LiteralValue primitive) {
    if (!(primitive.value instanceof Number)) {
      return false;
    }
    Number number = (Number) primitive.value;
    // Float, Double, BigDecimal and any other Number type count as non-integral.
    return number instanceof BigInteger
        || number instanceof Long
        || number instanceof Integer
        || number instanceof Short
        || number instanceof Byte;
  }
}
