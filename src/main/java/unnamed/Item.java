package unnamed;

import java.util.List;

/** A purchase as the billing layer reports it (PurchaseWrapper wraps the billing library's). */
public interface Item {
    boolean isValid();

    List<String> getProductIds();

    boolean isAcknowledged();

    PurchaseState state();

    String getOrderId();
}
