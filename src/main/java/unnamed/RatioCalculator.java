/*
 * Computes a ratio for an AttributeRatio and stores the result back on it.
 */
package unnamed;

public final class RatioCalculator {

    public static final float applyRatio(
            AttributeRatio set,
            float kind,
            float total,
            float density
    ) {
        float result = computeRatio(
                set,
                kind,
                total,
                density
        );

        set.setRatio(result);

        return result;
    }

    public static final float computeRatio(
            AttributeRatio ratioLayout,
            float basedValue,
            float length,
            float ratio
    ) {
        Integer basedOn = ratioLayout.getBasedOn();
        if (basedOn != null && basedOn.intValue() == 0) {
            float ydpi = DisplayProperties.Companion.getOrCreate().ydpi;
            // This reduces to length * ratio / basedValue for a nonzero ydpi: with ydpi 400,
            // length 200, ratio 1.5 and basedValue 100, it gives 400 / (400 / 200 / 1.5 * 100) =
            // 400 / 133.3 = 3.0.
            return ydpi / (ydpi / length / ratio * basedValue);
        }

        // Any basedOn other than 0, null included, reaches this failure path.
        Errors3.fail("Check failed.");
        return 0f;
    }

}
