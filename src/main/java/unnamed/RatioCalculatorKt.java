package unnamed;

/**
 * Converts a value to a screen-relative ratio. Only basedOn 0 is supported, and applyRatio also
 * stores the result on the attribute.
 */
public final class RatioCalculatorKt {

    public static final float calculateRatio(AttributeRatio attributeRatio, float value, float referenceValue, float ratio) {
        Integer basedOn = attributeRatio.getBasedOn();
        if (basedOn != null && basedOn.intValue() == 0) {
            float screenWidth = Dimens.INSTANCE.getScreen().getWidth();
            float screenScale = screenWidth / referenceValue;
            // Simplifies to referenceValue·ratio/value, so screen width 1080, reference 360, ratio
            // 1 and value 2 give 1080/(3·2) = 180.
            return screenWidth / (screenScale / ratio * value);
        } else {
            // Covers a null basedOn and any value other than 0; 0 is returned only if Errors3.fail
            // returns normally.
            Errors3.fail("Check failed.");
            return 0;
        }
    }

    public static final float applyRatio(AttributeRatio attributeRatio, float value, float referenceValue, float ratio) {
        float result = calculateRatio(
                attributeRatio, value, referenceValue, ratio);
        attributeRatio.setRatio(result);
        return result;
    }

}
