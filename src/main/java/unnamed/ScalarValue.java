/*
 * Base for typed scalar values made by static factories: ofLong boxes the long and ofString passes
 * the string on to the nested type's create, which null-checks the argument, labelled by name, and
 * returns an AttributeValueLong or StringAttributeValue.
 */
package unnamed;

public abstract class ScalarValue {

    public static ScalarValue ofLong(long value) {
        return LongValue.create(Long.valueOf(value));
    }

    public static ScalarValue ofString(String value) {
        return StringValue.create(value);
    }

    public static abstract class LongValue extends ScalarValue {
        /**
         * ofLong never passes null, since it boxes a primitive; the check matters when create is
         * called directly.
         */
        public static ScalarValue create(Long longValue) {
            return new AttributeValueLong(Checks5.checkNotNull(longValue, "longValue"));
        }

        public abstract Long getLongValue();
    }

    public static abstract class StringValue extends ScalarValue {
        public static ScalarValue create(String value) {
            return new StringAttributeValue(Checks5.checkNotNull(value, "stringValue"));
        }

        public abstract String getStringValue();
    }
}
