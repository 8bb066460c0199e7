/*
 * Maps ProductType ordinals to case numbers: INAPP to 1 and SUBS to 2, while any other constant
 * keeps 0.
 */
package unnamed;

// ordinal lookup table for switches over ProductType
public final class PurchaseTypeMap {
    public static final int[] $SwitchMap$unnamed$ProductType;

    static {
        int[] mapping = new int[ProductType.values().length];
        try {
            mapping[ProductType.INAPP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProductType.SUBS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ProductType = mapping;
    }
}
