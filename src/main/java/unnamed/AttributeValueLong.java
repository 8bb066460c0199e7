/*
 * Wraps a non-null Long as a scalar long value. Equality is by the wrapped number against any
 * ScalarValue.LongValue, not only this class.
 */
package unnamed;

public final class AttributeValueLong extends ScalarValue.LongValue {

    public final Long longValue;

    /**
     * A null argument fails here with a NullPointerException, so equals and hashCode can call
     * longValue without a null check.
     */
    public AttributeValueLong(Long longValue) {
        if (longValue == null) {
            throw new NullPointerException("Null longValue");
        }
        this.longValue = longValue;
    }

    @Override
    public Long getLongValue() {
        return longValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ScalarValue.LongValue) {
            ScalarValue.LongValue that = (ScalarValue.LongValue) o;
            // Any other LongValue holding the same number counts as equal.
            return (this.longValue.equals(that.getLongValue()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The fixed seed is XORed with the Long's hash, so equal numbers always give equal hashes.
        int h = 1000003;
        h ^= longValue.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "AttributeValueLong{" +
                "longValue=" + longValue +
                "}";
    }
}
