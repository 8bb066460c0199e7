/*
 * Receives the purchase dialog's outcome and runs the caller's callback only when the fragment's
 * access check passes again.
 */
package unnamed;

import kotlin.Unit;

public final class FeatureGatePurchaseListener implements PurchaseDialog.Listener {
    public final FeatureKey $feature;
    public final ResultFunction<Unit> $resultFunction;
    public final boolean $requiresPro;
    public final FeatureGateFragment this$0;

    public FeatureGatePurchaseListener(boolean z, FeatureGateFragment featureGateFragment, ResultFunction<Unit> resultFunction, FeatureKey featureKey) {
        this.$requiresPro = z;
        this.this$0 = featureGateFragment;
        this.$resultFunction = resultFunction;
        this.$feature = featureKey;
    }

    @Override
    public void onFailed() {
        // A failed purchase still runs the callback for a non-pro request whose basic check now
        // passes.
        if (!this.$requiresPro && this.this$0.canUse(false) && this.$resultFunction != null) {
            this.$resultFunction.invoke();
        }
    }

    @Override
    public void onPurchased() {
        // Success alone is not enough; access is checked again at the level the request asked for.
        if (this.this$0.canUse(this.$requiresPro) && this.$resultFunction != null) {
            this.$resultFunction.invoke();
        }
    }
}
