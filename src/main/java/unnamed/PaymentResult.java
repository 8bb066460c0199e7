/*
 * Immutable value holding a payment error code, a message and an optional source object, with
 * equality, hashing and text built from all three.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaymentResult {
    public final Object original;
    public final PaymentError code;
    public final String msg;

    public final PaymentError getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final Object getOriginal() {
        return this.original;
    }

    public PaymentResult(PaymentError code, String msg, Object original) {
        // getClass rejects a null code or msg with a NullPointerException; original is stored as
        // given and may be null.
        code.getClass();
        msg.getClass();
        this.code = code;
        this.msg = msg;
        this.original = original;
    }

    /**
     * Only bit 4 of mask matters: when set, original becomes null whatever obj is, so mask 4 gives
     * a result with no original.
     */
    public PaymentResult(PaymentError errorCode, String str, Object obj, int mask, DefaultConstructorMarker constructorMarker) {
        this(errorCode, str, (mask & 4) != 0 ? null : obj);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentResult)) {
            return false;
        }
        PaymentResult result = (PaymentResult) other;
        // code is compared by identity, msg and original by null-aware equality.
        if (this.code != result.code || !kotlin.jvm.internal.Intrinsics.areEqual((Object) this.msg, (Object) result.msg) || !kotlin.jvm.internal.Intrinsics.areEqual(this.original, result.original)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.code.hashCode();
        int result2 = ((result * 31) + this.msg.hashCode()) * 31;
        Object obj = this.original;
        // A null original contributes 0 to the hash.
        return result2 + (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PaymentResult(code=" + this.code + ", msg=" + this.msg + ", original=" + this.original + ")";
    }
}
