/*
 * Specializes purchase verification. A PurchaseSync result becomes an UNSUPPORTED EditionState
 * carrying a readable reason, and any other result goes to the parent's handling. Validity comes
 * straight from the item, and acknowledgement returns at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Handles errors related to purchase verification.
 */
public final class PurchaseErrorHandler extends PurchaseVerifier {

    public PurchaseErrorHandler(SessionComponent component) {
        super(component);
    }

    @Override
    public EditionState dirtyResult(
            Item result,
            ItemKey itemKey

    ) {
        // A refund id on the purchase wins over the numeric state. Otherwise states 3, 2, 5 and 1
        // map to fixed texts, and any other state maps to a generic one. For example, state 2 with
        // no refund id gives "Expired".
        if (result instanceof PurchaseSync) {
            PurchaseSync wrapped
                    = (PurchaseSync) result;
            String message;
            Purchase data = wrapped.details().getPurchase();
            if (data != null && data.hasRefundId()) {
                message = "Refunded, id " + data.getRefundId();
            } else if (wrapped.details().getState() == 3) {
                message = "Order refunded";
            } else if (wrapped.details().getState() == 2) {
                message = "Expired";
            } else if (wrapped.details().getState() == 5) {
                message = "Activation not found";
            } else if (wrapped.details().getState() == 1) {
                message = "Not purchased";
            } else {
                message = "Other err";
            }
            return new EditionState(2, EditionStatus.UNSUPPORTED, null, result, message);
        }
        return super.dirtyResult(result, itemKey);
    }

    @Override
    public Object checkValidity(
            ItemKey itemKey,
            Item result,
            Continuation<? super Boolean> continuation
    ) {
        // Answers synchronously with the item's own flag and never suspends, so the continuation
        // goes unused.
        return Boolean.valueOf(result.isValid());
    }

    @Override
    public Object acknowledgePurchase(
            ItemKey itemKey,
            Item result,
            Continuation<? super Unit> continuation
    ) {
        // Nothing to acknowledge: the order is kept by the server.
        return Unit.INSTANCE;
    }

}
