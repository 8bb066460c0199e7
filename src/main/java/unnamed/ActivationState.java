/*
 * Gson-mapped value holding an activation state code, a stamp string and an optional purchase,
 * with value equality over all three fields. needsActivation combines them into a single test, and
 * isValid defers to the purchase when one is present.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivationState implements NonEmptyChecker {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    @SerializedName("state")
    private final int state;
    @SerializedName("stamp")
    private final String stamp;
    @SerializedName("purchase")
    private final Purchase purchase;

    public ActivationState(int state, String stamp, Purchase purchase) {
        super();
        this.state = state;
        this.stamp = stamp;
        this.purchase = purchase;
    }

    public final int getState() {
        return this.state;
    }

    public final String getStamp() {
        return this.stamp;
    }

    public final Purchase getPurchase() {
        return this.purchase;
    }

    /**
     * True only when state is 4, the stamp is non-null and non-empty, and a purchase exists that
     * is not refunded and has a null or empty refund id; any other combination, including a
     * missing purchase, yields false.
     */
    public final boolean needsActivation() {
        if (this.state == 4) {
            CharSequence stamp = this.stamp;
            if (stamp != null && stamp.length() != 0 && this.purchase != null && !this.purchase.isRefunded()) {
                CharSequence refundId = this.purchase.getRefundId();
                if (refundId == null || refundId.length() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isValid() {
        // A missing purchase counts as valid, so only a present purchase can make this state
        // invalid.
        return this.purchase == null || this.purchase.isValid();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivationState)) {
            return false;
        }
        ActivationState state = (ActivationState)other;
        return this.state == state.state
                && Intrinsics.areEqual(this.stamp, state.stamp)
                && Intrinsics.areEqual(this.purchase, state.purchase);
    }

    @Override
    public int hashCode() {
        int stateHash = Integer.hashCode(this.state);
        int purchaseHash = 0;
        int stampHash;
        if (this.stamp == null) {
            stampHash = 0;
        } else {
            stampHash = this.stamp.hashCode();
        }

        if (this.purchase != null) {
            purchaseHash = this.purchase.hashCode();
        }

        // Combines the fields in declaration order with multiplier 31, null fields contributing 0;
        // e.g. state 4 with null stamp and null purchase gives (4*31+0)*31+0 = 3844.
        return (stateHash * 31 + stampHash) * 31 + purchaseHash;
    }

    @Override
    public String toString() {
        String text = "ActivationState(state=" + this.state + ", stamp=" + this.stamp + ", purchase=" + this.purchase + ')';
        return text;
    }

    public static final class Companion {
        public Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
