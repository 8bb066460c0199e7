/*
 * Converts between sRGB colors, CIE XYZ and lightness, scaled to 0 to 100. linearizeChannel undoes
 * sRGB gamma per channel. argbToXyz and argbToLuminance multiply by rgbToXyzMatrix, and
 * yToLightness maps luminance to lightness. labToArgb goes the other way for a color given by
 * lightness alone, then hands XYZ to XyzColorUtils.
 */
package unnamed;

import android.graphics.Color;

public final class LabColorUtils {
    public static final float[][] lmsMatrix = {
        new float[] {0.401288f, 0.650173f, -0.051461f}, //row 0
        new float[] {-0.250268f, 1.204414f, 0.045854f}, //row 1
        new float[] {-0.002079f, 0.048952f, 0.953127f}  //row 2
    };

    public static final float[][] inverseLmsMatrix = {
        new float[] { 1.8620678f, -1.0112547f, 0.14918678f }, //row 0
        new float[] { 0.38752654f, 0.62144744f, -0.00897398f }, //row 1
        new float[] { -0.0158415f, -0.03412294f, 1.0499644f } //row 2
    };

    public static final float[] whitePoint = { 95.047f, 100.0f, 108.883f }; //reference white

    /**
     * Row 1 holds the luminance weights, which sum to 1, so pure white gives luminance 100 in
     * argbToLuminance.
     */
    public static final float[][] rgbToXyzMatrix = {
        new float[] { 0.41233894f, 0.35762063f, 0.18051042f }, //row 0
        new float[] { 0.2126f, 0.7152f, 0.0722f }, //row 1
        new float[] { 0.01932141f, 0.11916382f, 0.9503448f } //row 2
    };

    //inverse transfer function
    public static float labInverseTransform(float t) {
        float value;
        // Above 8 the cube curve applies and below it a linear segment; e.g. t 50 gives (66/116)^3
        // times 100, about 18.42.
        if (t > 8.0f) {
            value = (float) Math.pow((t + 16.0) / 116.0, 3.0);
        } else {
            value = t / 903.2963f;
        }
        return value * 100.0f;
    }

    /**
     * Not clamped: fraction 0.25 between 10 and 20 gives 12.5, while a fraction outside 0 to 1
     * extrapolates.
     */
    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    //inverse gamma function
    public static float linearizeChannel(int value) {
        // Channel 0 to 255 maps to 0 to 100; 255 gives exactly 100, and values up to 10 fall on
        // the linear segment.
        float t = value / 255.0f;
        float linear;
        if (t <= 0.04045F) {
            linear = t / 12.92f;
        } else {
            linear = (float) Math.pow((t + 0.055f) / 1.055f, 2.4f);
        }
        return linear * 100.0f;
    }

    public static int labToArgb(float lightness) {
        // Lightness below 1 or above 99 returns black or white without the XYZ path.
        if(lightness < 1.0f) return Color.BLACK;
        if(lightness > 99.0f) return Color.WHITE;

        // With lightness as the only input, X and Z reuse fy; e.g. lightness 50 gives fy about
        // 0.569 and a cube about 0.184, hence Y 18.4, X 17.5 and Z 20.1 after scaling by
        // whitePoint.
        float fy = (lightness + 16.0f) / 116.0f;
        float Y;
        if(lightness > 8f) {
            Y = fy * fy * fy;
        }
        else {
            Y = lightness / 903.2963f;
        }
        float Z = fy * fy * fy; //fy^3
        float X;
        // Below the threshold the cube is replaced by the linear segment, which equals lightness
        // divided by 903.2963.
        if(Z > 0.008856452f) {
            X = Z;
        }
        else {
            Z = (fy * 116.0f - 16.0f) / 903.2963f;
            X = (fy * 116.0f - 16.0f) / 903.2963f;
        }

        X *= whitePoint[0];
        Y *= whitePoint[1];
        Z *= whitePoint[2];

        return XyzColorUtils.xyzToRgb(X, Y, Z);
    }

    //convert argb to XYZ
    public static void argbToXyz(int argb, float[] dest) {
        float r = linearizeChannel(Color.red(argb));
        float g = linearizeChannel(Color.green(argb));
        float b = linearizeChannel(Color.blue(argb));

        float x = (r * rgbToXyzMatrix[0][0]) + (g * rgbToXyzMatrix[0][1]) + (b * rgbToXyzMatrix[0][2]);
        float y = (r * rgbToXyzMatrix[1][0]) + (g * rgbToXyzMatrix[1][1]) + (b * rgbToXyzMatrix[1][2]);
        float z = (r * rgbToXyzMatrix[2][0]) + (g * rgbToXyzMatrix[2][1]) + (b * rgbToXyzMatrix[2][2]);

        dest[0] = x;
        dest[1] = y;
        dest[2] = z;
    }

    public static float argbToLightness(int argb) {
        float luminance = argbToLuminance(argb);
        return yToLightness(luminance);
    }

    public static float argbToLuminance(int argb) {
        float r = linearizeChannel(Color.red(argb));
        float g = linearizeChannel(Color.green(argb));
        float b = linearizeChannel(Color.blue(argb));

        return (r * rgbToXyzMatrix[1][0]) + (g * rgbToXyzMatrix[1][1]) + (b * rgbToXyzMatrix[1][2]);
    }

    public static float yToLightness(float luminance) {
        // epsilon is about 0.008856 and k about 903.3; e.g. luminance 18.42 gives Y 0.1842, cube
        // root 0.569, lightness about 50.
        float epsilon = 216f/24389f;
        float k = 24389f/27f;

        float Y = luminance/100f;
        if(Y <= epsilon) {
            return Y * k;
        }
        else {
            return (float) Math.cbrt(Y) * 116f - 16;
        }
    }
}
