/*
 * Immutable value holding an integer code and an EditionStatus with an optional item key, purchase
 * result and message. equals, hashCode and toString all cover the five fields, so two instances
 * with equal fields compare and hash alike. A second constructor takes a bit mask and nulls out
 * the optional fields whose bits are set before delegating to the first. The nested Companion has
 * no members.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EditionState {
    public final int code;
    public final EditionStatus state;
    public final ItemKey sku;
    public final PurchaseResult purchase;
    public final String msg;
    public static final EditionState.Companion Companion = new EditionState.Companion(null);

    public EditionState(int code, EditionStatus state, ItemKey sku, PurchaseResult purchase, String msg) {
        super();
        this.code = code;
        this.state = state;
        this.sku = sku;
        this.purchase = purchase;
        this.msg = msg;
    }

    // Bits 4, 8 and 16 of the mask reset sku, purchase and msg to null.
    public EditionState(int code, EditionStatus state, ItemKey sku, PurchaseResult purchase, String msg, int mask, DefaultsMarker marker) {
        // Example: mask 12 sets bits 4 and 8, so sku and purchase become null while msg is kept;
        // code and state are never masked.
        this(code, state, (mask & 4) != 0 ? null : sku, (mask & 8) != 0 ? null : purchase, (mask & 16) != 0 ? null : msg);
    }

    public final int getCode() {
        return this.code;
    }

    public final EditionStatus getState() {
        return this.state;
    }

    public final ItemKey getSku() {
        return this.sku;
    }

    public final PurchaseResult getPurchase() {
        return this.purchase;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof EditionState) {
                EditionState that = (EditionState) other;
                // state is compared by reference, the other three fields through
                // Intrinsics.areEqual, which counts two nulls as equal.
                if (this.code == that.code && this.state == that.state && Intrinsics.areEqual(this.sku, that.sku) && Intrinsics.areEqual(this.purchase, that.purchase) && Intrinsics.areEqual(this.msg, that.msg)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in field order; each null optional field adds 0, so equal
        // objects get equal hashes.
        int result = Integer.hashCode(this.code);
        result = result * 31 + this.state.hashCode();
        ItemKey currentSku = this.sku;
        result = result * 31 + (currentSku == null ? 0 : currentSku.hashCode());
        PurchaseResult currentPurchase = this.purchase;
        result = result * 31 + (currentPurchase == null ? 0 : currentPurchase.hashCode());
        String currentMsg = this.msg;
        result = result * 31 + (currentMsg == null ? 0 : currentMsg.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "EditionState(code=" + this.code + ", state=" + this.state + ", sku=" + this.sku + ", purchase=" + this.purchase + ", msg=" + this.msg + ")";
    }

    public static final class Companion {
        public Companion(DefaultsMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
