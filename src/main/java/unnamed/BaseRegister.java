package unnamed;

import android.app.Application;

import java.util.List;

/**
 * A payment module's record of purchases (FeatureModule.register): the Verifier asks it for the
 * user's purchases.
 */
public abstract class BaseRegister {
    /** Called once when the module starts (FeatureModule.initialize); nothing to set up here. */
    public void init(Application app) {
    }

    /** The purchases of the given kinds; no kind means all kinds. */
    public abstract UseCase<kotlin.Unit, List<Item>> queryPurchases(PayType... types);

    /** The offers of the given products, one for each product that is on sale, in their order. */
    public abstract UseCase<kotlin.Unit, List<ScheduledTask>> queryOffers(List<ItemKey> products);
}
