package unnamed;

/** The tier a product key unlocks (ItemKey.getPriority); PurchaseManager acts on PRO keys only. */
public enum Tier {
    PRO;

    /** ItemKey's count: the tier's rank. */
    public final int getCount() {
        return ordinal();
    }
}
