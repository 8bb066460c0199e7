/*
 * Holds two strings that must not be null. Gson writes them under the JSON keys out_trade_no and
 * stamp. Equality, hashing and the text form all use both fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class ActivationParams {
    @SerializedName("out_trade_no")
    private final String outTradeNumber;
    @SerializedName("stamp")
    private final String stamp;

    public ActivationParams(String outTradeNumber, String stamp) {
        // getClass() on a null argument throws NullPointerException, so neither field can be null;
        // hashCode relies on this.
        outTradeNumber.getClass();
        stamp.getClass();
        this.outTradeNumber = outTradeNumber;
        this.stamp = stamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ActivationParams) {
            ActivationParams params = (ActivationParams)other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.outTradeNumber, params.outTradeNumber)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.stamp, params.stamp);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the two hashes the usual way: with hashes 5 and 7, the result is 5 * 31 + 7 =
        // 162.
        int hash = outTradeNumber.hashCode();
        return hash * 31 + this.stamp.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The text form uses the label IsActivationParams, not the class name.
        builder.append("IsActivationParams(outTradeNumber=");
        builder.append(this.outTradeNumber);
        builder.append(", stamp=");
        builder.append(this.stamp);
        builder.append(')');
        return builder.toString();
    }
}
