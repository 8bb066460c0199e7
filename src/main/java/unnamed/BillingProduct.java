package unnamed;

/**
 * The products the app sells (PlanCatalog lists them); each key is named by its constant and
 * unlocks the pro tier.
 */
public enum BillingProduct {
    PRO_EDITION_MONTH(PayType.SUBS),
    PRO_EDITION_LIFETIME(PayType.INAPP),
    PRO_EDITION_LIFETIME_CTRL(PayType.INAPP);

    public final ItemKey key;

    BillingProduct(PayType type) {
        this.key = new ItemKey(name(), type, Tier.PRO);
    }

    public final ItemKey getKey() {
        return key;
    }
}
