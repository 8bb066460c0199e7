package unnamed;

import java.util.List;
import java.util.Map;

public final class PlanCatalog extends StateProvider {

    @Override
    public Map<ProductKey, ProductKey> getLookupMap() {
        // Maps the lifetime product key to the key of its CTRL variant.
        return MapUtils.mapOf(Pairs.of(BillingProduct.PRO_EDITION_LIFETIME.getKey(), BillingProduct.PRO_EDITION_LIFETIME_CTRL.getKey()));
    }

    @Override
    public List<ProductKey> getItems() {
        // Monthly is listed first, then lifetime.
        return Lists.listOf(new ProductKey[]{BillingProduct.PRO_EDITION_MONTH.getKey(), BillingProduct.PRO_EDITION_LIFETIME.getKey()});
    }
}
