/*
 * Supplies the product catalog with four fixed product descriptors and a one-entry map from the
 * buyout descriptor to its control descriptor. It also reports the purchased SKU ids, read from a
 * JSON array on the account that is keyed by the billing store's session cache key.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public final class SubscriptionProductsProvider extends ProductCatalog {

    public final GoogleBillingStore config;

    public SubscriptionProductsProvider(GoogleBillingStore conf) {
        super();
        this.config = conf;

    }

    @Override
    public List<Descriptor> getProducts() {
        return EmptyLists.listOf(new Descriptor[] {
                ProductSku.PRO_EDITION_MONTHLY_SUBSCRIPTION.getDescriptor(),
                ProductSku.PRO_EDITION_SEMI_ANNUAL_SUBSCRIPTION.getDescriptor(),
                ProductSku.PRO_EDITION_ANNUAL_SUBSCRIPTION.getDescriptor(),
                ProductSku.PRO_EDITION_BUYOUT.getDescriptor()
        });
    }

    @Override
    public Map<Descriptor, Descriptor> getPriceMap() {
        return IterableUtils.mapOf(Tuples.to(ProductSku.PRO_EDITION_BUYOUT.getDescriptor(),
                ProductSku.PRO_EDITION_BUYOUT_CONTROL.getDescriptor()));
    }

    @Override
    public Set<String> getPurchasedSkus() {
        // Returns null rather than an empty set when the account has no array under that key.
        JSONArray featureSet = AppContext.INSTANCE.getAccount().getJsonArray(config.getSessionCache().getKey());
        if (featureSet != null) {
            // LinkedHashSet keeps the array's order and drops duplicate ids.
            Set<String> ids = new LinkedHashSet();
            int index = 0;
            for (int count = featureSet.length(); index < count; ++index) {
                Object jsonValue = featureSet.opt(index);
                // Non-string entries are skipped rather than converted. For example, ["a", 5, "a"]
                // yields {a}.
                String id = ((jsonValue instanceof String)) ? (String) jsonValue : null;
                if (id != null) {
                    ids.add(id);
                }
            }
            return ids;
        } else {
            return null;
        }
    }
}
