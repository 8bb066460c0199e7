/*
 * Number backed by the raw string, which is parsed again on every numeric conversion. equals,
 * hashCode and compareTo all work on the string itself, so "1.0" and "1" differ. Java
 * serialization writes a BigDecimal in its place and refuses to read this class back.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import com.google.gson.internal.NumberLimits;

/**
 * A wrapper that treats a possibly numeric string as a number.
 */
public final class NumericString extends Number
        implements Comparable<NumericString> {
    public final String value;

    public NumericString(String value) {
        this.value = value;
    }

    private void readObject(ObjectInputStream s) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is unsupported");
    }

    private Object writeReplace() {
        return toBigDecimal();
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof NumericString)) {
            return false;
        }

        NumericString other = (NumericString) o;
        return value.equals(other.value);
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(value);
    }

    public final BigDecimal toBigDecimal() {
        return NumberLimits.parseBigDecimal(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public int intValue() {
        // Falls back from int to long to BigDecimal; a parsed long is cast to its low 32 bits, so
        // "4294967297" gives 1.
        try {
            return Integer.parseInt(value);
        }
        catch (NumberFormatException ignored) {}
        try {
            long longValue = Long.parseLong(value);
            return (int)longValue;
        }
        catch (NumberFormatException ignored) {}
        // Reached for decimals or very large values, e.g. "2.9" gives 2 because
        // BigDecimal.intValue drops the fraction.
        return toBigDecimal().intValue();
    }

    @Override
    public long longValue() {
        try {
            return Long.parseLong(value);
        }
        catch (NumberFormatException ignored) {}
        return toBigDecimal().longValue();
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public int compareTo(NumericString other) {
        // Orders by characters, not numeric value, so "10" sorts before "9".
        return this.value.compareTo(other.value);
    }
}
