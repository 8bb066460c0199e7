/*
 * Wraps one JSON scalar held as a Boolean, Number or String and converts it on demand. Each
 * accessor returns the stored value directly when its type already fits and otherwise works from
 * the string form, so a string "42" gives 42 from getAsInt while non-numeric text makes the parse
 * throw. equals and hashCode compare numbers by value across types: integral types as long or
 * BigInteger, others as double, and hashDouble gives whole-valued doubles the hash of the matching
 * long so Integer 1 and Double 1.0 are equal and hash alike.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonNode {
   public final Object value;

   public JsonPrimitive(Boolean value) {
      Objects.requireNonNull(value);
      this.value = value;
   }

   public JsonPrimitive(Number value) {
      Objects.requireNonNull(value);
      this.value = value;
   }

   public JsonPrimitive(String value) {
      Objects.requireNonNull(value);
      this.value = value;
   }

   public boolean isBoolean() {
      return this.value instanceof Boolean;
   }

   @Override
   public boolean getAsBoolean() {
      // Strings go through Boolean.parseBoolean, so only "true" in any case gives true; a number's
      // text is never "true", so numbers give false.
      return this.isBoolean() ? (Boolean)this.value : Boolean.parseBoolean(this.getAsString());
   }

   public boolean isNumber() {
      return this.value instanceof Number;
   }

   public Number getAsNumber() {
      if (this.value instanceof Number) {
         return (Number)this.value;
      } else {
         if (this.value instanceof String) {
            // A string value is returned wrapped in ParsedNumber instead of being converted to a
            // built-in numeric type.
            return new ParsedNumber((String)this.value);
         } else {
            // Reached for a Boolean value, the only other type the constructors accept.
            ErrorUtils3.throwUnsupported("Primitive is neither a number nor a string");
            return null;
         }
      }
   }

   public boolean isString() {
      return this.value instanceof String;
   }

   @Override
   public String getAsString() {
      if (this.value instanceof String) {
         return (String)this.value;
      } else if (this.isNumber()) {
         return this.getAsNumber().toString();
      } else if (this.isBoolean()) {
         return ((Boolean)this.value).toString();
      } else {
         throw new AssertionError("Unexpected value type: " + this.value.getClass());
      }
   }

   public double getAsDouble() {
      return this.isNumber() ? this.getAsNumber().doubleValue() : Double.parseDouble(this.getAsString());
   }

   public BigDecimal getAsBigDecimal() {
      Object value = this.value;
      return value instanceof BigDecimal
            ? (BigDecimal)value
            : NumberParsing.parseBigDecimal(this.getAsString());
   }

   public BigInteger getAsBigInteger() {
      Object value = this.value;
      if (value instanceof BigInteger) {
         return (BigInteger)value;
      } else {
         // Boxed integral types convert through longValue; a Double, BigDecimal or String goes
         // through its text instead.
         return isIntegral(this) ? BigInteger.valueOf(this.getAsNumber().longValue()) : NumberParsing.parseBigInteger(this.getAsString());
      }
   }

   public long getAsLong() {
      return this.isNumber() ? this.getAsNumber().longValue() : Long.parseLong(this.getAsString());
   }

   @Override
   public int getAsInt() {
      return this.isNumber() ? this.getAsNumber().intValue() : Integer.parseInt(this.getAsString());
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         JsonPrimitive other = (JsonPrimitive)object;
         if (this.value == null) {
            return other.value == null;
         } else if (isIntegral(this) && isIntegral(other)) {
            // BigInteger may exceed long, so if either side is one both become BigInteger; e.g.
            // BigInteger 5 and Integer 5 compare equal.
            return !(this.value instanceof BigInteger) && !(other.value instanceof BigInteger)
               ? this.getAsNumber().longValue() == other.getAsNumber().longValue()
               : this.getAsBigInteger().equals(other.getAsBigInteger());
         } else if (this.value instanceof Number && other.value instanceof Number) {
            if (this.value instanceof BigDecimal && other.value instanceof BigDecimal) {
               // compareTo ignores scale, so BigDecimal 1.0 and 1.00 are equal here.
               return this.getAsBigDecimal().compareTo(other.getAsBigDecimal()) == 0;
            } else {
               double a = this.getAsDouble();
               double b = other.getAsDouble();
               // NaN counts as equal to NaN, unlike ==, which keeps equals reflexive for NaN
               // values.
               return a == b || Double.isNaN(a) && Double.isNaN(b);
            }
         } else {
            return this.value.equals(other.value);
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      if (this.value == null) {
         return 31;
      } else if (isIntegral(this)) {
         return hashDouble(this.getAsNumber().doubleValue());
      } else {
         return this.value instanceof Number ? hashDouble(this.getAsNumber().doubleValue()) : this.value.hashCode();
      }
   }

   public static int hashDouble(double value) {
      long longValue = (long)value;
      // Example: 2.0 casts to 2L and matches, so it hashes like Long 2 and Integer 2; 2.5 casts to
      // 2L, does not match, and uses Double.hashCode.
      return value == longValue ? Long.hashCode(longValue) : Double.hashCode(value);
   }

   public static boolean isIntegral(JsonPrimitive primitive) {
      if (primitive.value instanceof Number) {
         Number number = (Number)primitive.value;
         return number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
      } else {
         return false;
      }
   }
}
