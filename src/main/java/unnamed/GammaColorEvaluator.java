/*
 * Provides a shared TypeEvaluator that animates ARGB colour ints. Each RGB channel is raised to
 * the power 2.2, blended linearly by fraction, and raised back with the exponent 1/2.2. Alpha is
 * blended directly, without the power step.
 */
package unnamed;

import android.animation.TypeEvaluator;

// Interpolates colours in linear space (gamma 2.2).
public class GammaColorEvaluator implements TypeEvaluator<Integer> {
    public static final GammaColorEvaluator instance = new GammaColorEvaluator();

    public static GammaColorEvaluator getInstance() {
        return instance;
    }

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        int start = startValue.intValue();
        // Shifting and masking extracts each 8-bit channel, scaled to 0..1. The & 255 after >> 24
        // discards the sign bits that arithmetic shifting copies down from a high alpha.
        float startA = (start >> 24 & 255) / 255.0f;
        float startR = (float) Math.pow((start >> 16 & 255) / 255.0f, 2.2d);
        float startG = (float) Math.pow((start >> 8 & 255) / 255.0f, 2.2d);
        float startB = (float) Math.pow((start & 255) / 255.0f, 2.2d);
        int end = endValue.intValue();
        float endA = (end >> 24 & 255) / 255.0f;
        float endR = (float) Math.pow((end >> 16 & 255) / 255.0f, 2.2d);
        float endG = (float) Math.pow((end >> 8 & 255) / 255.0f, 2.2d);
        float endB = (float) Math.pow((end & 255) / 255.0f, 2.2d);
        // Example: at fraction 0.5 from red 0 to red 255, startR is 0 and endR is 1, so the blend
        // is 0.5. Then 0.5^(1/2.2) is about 0.73, giving r of about 186 rather than 128.
        float r = (float) Math.pow(((endR - startR) * fraction) + startR, 0.45454545454545453d) * 255.0f;
        float g = (float) Math.pow(((endG - startG) * fraction) + startG, 0.45454545454545453d) * 255.0f;
        float b = (float) Math.pow((fraction * (endB - startB)) + startB, 0.45454545454545453d) * 255.0f;
        int a = Math.round((startA + ((endA - startA) * fraction)) * 255.0f);
        // For fractions within 0..1 each rounded channel stays in 0..255, so the shifted values do
        // not overlap when they are reassembled.
        return Integer.valueOf(a << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b));
    }
}
