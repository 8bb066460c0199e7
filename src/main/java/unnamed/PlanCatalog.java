/*
 * Supplies a fixed billing catalog. getItems lists the PRO_EDITION_MONTH and PRO_EDITION_LIFETIME
 * keys, and getLookupMap maps the PRO_EDITION_LIFETIME key to the PRO_EDITION_LIFETIME_CTRL key.
 * Both collections are built anew on each call.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class PlanCatalog extends StateProvider {

    @Override
    public Map<ItemKey, ItemKey> getLookupMap() {
        return kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to(BillingProduct.PRO_EDITION_LIFETIME.getKey(), BillingProduct.PRO_EDITION_LIFETIME_CTRL.getKey()));
    }

    @Override
    public List<ItemKey> getItems() {
        return kotlin.collections.CollectionsKt.listOf(new ItemKey[]{BillingProduct.PRO_EDITION_MONTH.getKey(), BillingProduct.PRO_EDITION_LIFETIME.getKey()});
    }
}
