/*
 * Lists five dex statistics, each coded by its declaration position; allKinds returns a new array
 * of all five in that order.
 */
package unnamed;

public enum DexStatistic {
    DEX_FILES(0),
    EXTRA_DESCRIPTORS(1),
    CLASSES(2),
    METHODS(3),
    AGGREGATION_COUNT(4);

    public final long statCode;

    DexStatistic(long j) {
        this.statCode = j;
    }

    public long getStatCode() {
        return this.statCode;
    }

    public static DexStatistic[] allKinds() {
        return new DexStatistic[]{DEX_FILES, EXTRA_DESCRIPTORS, CLASSES, METHODS, AGGREGATION_COUNT};
    }
}
