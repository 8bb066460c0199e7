/*
 * Keeps an int bitmask built from feature entries, where each entry contributes its size() value
 * as the bits it ORs in. fromFeatures collects the entries whose isEmpty() is true, and
 * withFeature ORs in one more entry.
 */
package unnamed;

public final class FeatureBitmask<F extends Sizeable> {
    public int bits;

    public FeatureBitmask(int bits) {
        this.bits = bits;
    }

    public FeatureBitmask<F> withFeature(F entry) {
        int newMask = bits | entry.size();
        // Returns this when the entry's bits are already set; otherwise a new mask, leaving the
        // original unchanged. For example, bits 0b0101 with size 0b1000 gives a new mask 0b1101.
        return newMask == bits ? this : new FeatureBitmask<>(newMask);
    }

    public static <F extends Sizeable> FeatureBitmask<F> fromFeatures(F[] featureSet) {
        // The mask is an int, so at most 31 entries fit.
        if (featureSet.length > 31) {
            ArgumentErrors2.throwIllegalArgument(
                    "Can not use type `%s` with JacksonFeatureSet: too many entries (%d > 31)",
                    new Object[]{featureSet[0].getClass().getName(), featureSet.length}
            );
            // Reached only if the helper returns instead of throwing.
            return null;
        }

        int mask = 0;
        for (F feature : featureSet) {
            // Entries whose isEmpty() is false add no bits.
            if (feature.isEmpty()) {
                mask |= feature.size();
            }
        }

        return new FeatureBitmask<F>(mask);
    }
}
