package unnamed;

public final class RatioCalculator {

    public static final float applyRatio(
            LayoutRatioAttrs set,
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
            LayoutRatioAttrs ratioLayout,
            float basedValue,
            float length,
            float ratio
    ) {
        Integer basedOn = ratioLayout.getBasedOn();
        if (basedOn != null && basedOn.intValue() == 0) {
            float ydpi = DisplayProperties.Companion.getInstance().getYdpi();
            return ydpi / (ydpi / length / ratio * basedValue);
        }

        StateErrors.fail("Check failed.");
        return 0f;
    }

}
