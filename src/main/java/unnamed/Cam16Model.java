/*
 * Computes the fixed viewing-condition constants of a color appearance model from a white point,
 * adapting luminance, background lightness, surround level and an illuminant-discounting flag. All
 * the math happens once in create, which hands the results to the constructor; an instance
 * afterwards only exposes them through getters. DEFAULT is built in the static initializer from
 * ColorUtils3's white point, so that class is read when this one loads.
 */
package unnamed;

public final class Cam16Model {
    public static final Cam16Model DEFAULT;
    public final float achromaticFactor;
    public final float backgroundRatio;
    public final float baseExponent;
    public final float brightness;
    public final float chromaticInduction;
    public final float luminanceFactor;
    public final float[] rgbFactors;
    public final float surroundCoefficient;
    public final float surroundFactor;
    public final float surroundIntensity;

    static {
        float[] whitePoint = ColorUtils3.whitePoint;
        // The default adapting luminance is the Y value for L* 50, scaled by a fixed constant and
        // divided by 100; DEFAULT also uses background L* 50, surround 2.0 and no discounting.
        float adaptingLuminance = (float) (ColorUtils3.lightnessToY(50.0f) * 63.66197723675813d / 100.0d);
        DEFAULT = create(whitePoint, adaptingLuminance, 50.0f, 2.0f, false);
    }

    public static Cam16Model create(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surround, boolean discountingIlluminant) {
        // Multiplies the white point by each row of the rgbToXyz matrix, giving one white response
        // per channel that the per-channel factors below divide into.
        float[][] matrix = ColorUtils3.rgbToXyz;
        float x = whitePoint[0];
        float[] row0 = matrix[0];
        float redX = row0[0] * x;
        float y = whitePoint[1];
        float redXy = redX + row0[1] * y;
        float z = whitePoint[2];
        float redWhite = redXy + row0[2] * z;
        float[] row1 = matrix[1];
        float greenWhite = row1[0] * x + row1[1] * y + row1[2] * z;
        float[] row2 = matrix[2];
        float blueWhite = x * row2[0] + y * row2[1] + z * row2[2];
        // Maps surround 0..2 onto 0.8..1.0, for example 2.0 gives 0.2 + 0.8 = 1.0 and 0 gives 0.8.
        float surroundValue = surround / 10.0f + 0.8f;
        // The split at 0.9 picks the interpolation segment: surroundValue 1.0 lands in the upper
        // one with t = (1.0 - 0.9) * 10 = 1.0, while 0.8 lands in the lower one with t = 0.
        float intensity = surroundValue >= 0.9d
                ? ColorUtils3.lerp(0.59f, 0.69f, (surroundValue - 0.9f) * 10.0f)
                : ColorUtils3.lerp(0.525f, 0.59f, (surroundValue - 0.8f) * 10.0f);
        float degree;
        if (discountingIlluminant) {
            degree = 1.0f;
        } else {
            // The exp term shrinks as adapting luminance grows, so the degree rises toward
            // surroundValue; a surround above 2 makes surroundValue exceed 1 (3 gives 1.1), which
            // is why the clamp below is needed.
            degree = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * surroundValue;
        }
        // Clamp the adaptation degree to [0, 1].
        double degreeValue = degree;
        if (degreeValue > 1.0d) {
            degree = 1.0f;
        } else if (degreeValue < 0.0d) {
            degree = 0.0f;
        }
        // Blends full adaptation with none: degree 1 gives 100 / redWhite, and degree 0 gives
        // exactly 1.
        float redFactor = 100.0f / redWhite * degree + 1.0f - degree;
        float greenFactor = 100.0f / greenWhite * degree + 1.0f - degree;
        float blueFactor = 100.0f / blueWhite * degree + 1.0f - degree;
        float[] rgbFactors = {redFactor, greenFactor, blueFactor};
        // k falls toward 0 as adapting luminance rises, so luminanceFactor moves from the
        // k4-weighted luminance term toward the cube-root term.
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4Complement = 1.0f - k4;
        float luminanceFactor = k4 * adaptingLuminance + 0.1f * k4Complement * k4Complement * (float) Math.cbrt(adaptingLuminance * 5.0d);
        // Ratio of the background's Y to the white point's Y; the base exponent and surround
        // factor are both derived from it.
        float backgroundRatio = ColorUtils3.lightnessToY(backgroundLstar) / whitePoint[1];
        double backgroundRatioValue = backgroundRatio;
        float baseExponent = (float) Math.sqrt(backgroundRatioValue) + 1.48f;
        float surroundFactor = 0.725f / (float) Math.pow(backgroundRatioValue, 0.2d);
        // Each channel is adapted by its factor and luminanceFactor and raised to 0.42, then
        // compressed by 400a / (a + 27.13).
        float[] adapted = {(float) Math.pow(rgbFactors[0] * luminanceFactor * redWhite / 100.0d, 0.42d),
                (float) Math.pow(rgbFactors[1] * luminanceFactor * greenWhite / 100.0d, 0.42d),
                (float) Math.pow(rgbFactors[2] * luminanceFactor * blueWhite / 100.0d, 0.42d)};
        float adaptedRed = adapted[0];
        float adaptedGreen = adapted[1];
        float adaptedBlue = adapted[2];
        float[] compressed = {adaptedRed * 400.0f / (adaptedRed + 27.13f), adaptedGreen * 400.0f / (adaptedGreen + 27.13f),
                400.0f * adaptedBlue / (adaptedBlue + 27.13f)};
        // Weights the compressed channels 2 : 1 : 0.05 and scales the sum by surroundFactor.
        float brightness = (compressed[0] * 2.0f + compressed[1] + compressed[2] * 0.05f) * surroundFactor;
        // surroundFactor is passed twice, so chromaticInduction equals surroundFactor; intensity
        // becomes surroundIntensity, surroundValue becomes surroundCoefficient, and
        // achromaticFactor is luminanceFactor to the power 0.25.
        return new Cam16Model(backgroundRatio, brightness, surroundFactor, surroundFactor, intensity, surroundValue,
                rgbFactors, luminanceFactor, (float) Math.pow(luminanceFactor, 0.25d), baseExponent);
    }

    public float getChromaticInduction() {
        return this.chromaticInduction;
    }

    public float getAchromaticFactor() {
        return this.achromaticFactor;
    }

    /**
     * Returns the internal array itself, so writes by a caller change this model, DEFAULT
     * included.
     */
    public float[] getRgbFactors() {
        return this.rgbFactors;
    }

    public float getBaseExponent() {
        return this.baseExponent;
    }

    public float getBackgroundRatio() {
        return this.backgroundRatio;
    }

    public float getBrightness() {
        return this.brightness;
    }

    public float getSurroundFactor() {
        return this.surroundFactor;
    }

    public float getSurroundIntensity() {
        return this.surroundIntensity;
    }

    public float getSurroundCoefficient() {
        return this.surroundCoefficient;
    }

    public float getLuminanceFactor() {
        return this.luminanceFactor;
    }

    /**
     * Stores the values unchecked; the parameter order differs from the field order, so callers
     * must match it by position.
     */
    public Cam16Model(float backgroundRatio, float brightness, float surroundFactor, float chromaticInduction, float surroundIntensity, float surroundCoefficient, float[] rgbFactors, float luminanceFactor, float achromaticFactor, float baseExponent) {
        this.backgroundRatio = backgroundRatio;
        this.brightness = brightness;
        this.surroundFactor = surroundFactor;
        this.chromaticInduction = chromaticInduction;
        this.surroundIntensity = surroundIntensity;
        this.surroundCoefficient = surroundCoefficient;
        this.rgbFactors = rgbFactors;
        this.luminanceFactor = luminanceFactor;
        this.achromaticFactor = achromaticFactor;
        this.baseExponent = baseExponent;
    }
}
