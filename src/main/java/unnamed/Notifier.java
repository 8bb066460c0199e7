package unnamed;

import java.util.List;

public interface Notifier {
    /**
     * Passes a billing response reader together with the affected purchases.
     */
    void dispatch(BillingResponseCodeReader reader, List<? extends PurchaseReflector> purchases);
}
