/*
 * Immutable string-backed StringValue that rejects null. Equality covers any
 * ScalarValue.StringValue carrying an equal string, and the hash depends only on the string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StringAttributeValue extends ScalarValue.StringValue {

    public final String stringValue;

    public StringAttributeValue(String stringValue) {
        if (stringValue == null) {
            // throwJavaNpe always throws, so the following throw null is never reached.
            Intrinsics.throwJavaNpe("Null stringValue");
            throw null;
        }
        this.stringValue = stringValue;
    }

    @Override
    public String getStringValue() {
        return stringValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any StringValue implementation can compare equal, not only this class, because only
        // getStringValue is compared.
        if (obj instanceof ScalarValue.StringValue) {
            ScalarValue.StringValue stringValue = (ScalarValue.StringValue) obj;
            return this.stringValue.equals(stringValue.getStringValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1000003 ^ stringValue.hashCode();
    }

    @Override
    public String toString() {
        // The output reads AttributeValueString{stringValue=...}, with the raw string inserted.
        return "AttributeValueString{stringValue=" + this.stringValue + "}";
    }
}
