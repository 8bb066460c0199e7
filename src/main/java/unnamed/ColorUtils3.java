/*
 * Converts between sRGB colour ints, XYZ, luminance Y and L* lightness. Each channel is linearized
 * onto a 0..100 scale and mixed by rows of bradfordMatrix into Y or XYZ. Y maps to L* by a cube
 * root, with a linear segment near black. labToColor goes back from a single L* value through
 * whitePoint to a colour.
 */
package unnamed;

import android.graphics.Color;
import androidx.core.graphics.ColorUtils;

public final class ColorUtils3 {

	/**
	 * Linear interpolation. For example, lerp(10, 20, 0.25) = 10 + 0.25*10 = 12.5; a value outside
	 * 0..1 extrapolates.
	 */
	public static float lerp(float a, float b, float value) {
		return a + value * (b - a);
	}

	public static final float[][] rgbToXyz = {{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F}, {-0.002079F, 0.048952F, 0.953127F}};
	public static final float[][] bradfordInverse = {{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F}, {-0.0158415F, -0.03412294F, 1.0499644F}};
	public static final float[] whitePoint = new float[]{95.047F, 100.0F, 108.883F};
	public static final float[][] bradfordMatrix = {{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F}, {0.01932141F, 0.11916382F, 0.9503448F}};

	public static float lightnessToY(float lightness) {
		// Above L* 8 the cube of (L+16)/116 is used, otherwise L/903.2963. For example, L=50 gives
		// (66/116)^3*100 ≈ 18.42.
		return (lightness > 8.0f ? (float) Math.pow((lightness + 16.0) / 116.0, 3.0) : lightness / 903.2963f) * 100.0f;
	}

	public static float colorToY(int color) {
		float linearR = linearize(Color.red(color));
		float linearG = linearize(Color.green(color));
		float linearB = linearize(Color.blue(color));
		// Uses only the middle matrix row. White (255,255,255) gives 100*(0.2126+0.7152+0.0722) =
		// 100.
		return (linearR * bradfordMatrix[1][0] + linearG * bradfordMatrix[1][1] + linearB * bradfordMatrix[1][2]);
	}

	public static float linearize(int rgbChannel) {
		float channelNormalized = rgbChannel / 255.0f;
		// Normalizes the channel to 0..1, applies a linear part up to 0.04045 and a power of 2.4
		// above it, then scales by 100. So 255 gives 100 and 0 gives 0.
		return 100.0f * (channelNormalized <= 0.04045f ? channelNormalized / 12.92f : (float) Math.pow((channelNormalized + 0.055f) / 1.055f, 2.4000000953674316D));
	}

	public static float yToLightness(float yValue) {
		float yNormalized = yValue / 100.0f;
		// At or below this threshold the linear segment applies. Above it, for example, Y=100
		// gives cbrt(1)*116-16 = 100.
		if (yNormalized <= 0.008856452f) {
			return yNormalized * 903.2963f;
		} else {
			return (float) Math.cbrt((double) yNormalized) * 116.0f - 16.0f;
		}
	}

	public static void colorToXyz(int color, float[] xyz) {
		float linearR = ColorUtils3.linearize(Color.red(color));
		float linearG = linearize(Color.green(color));
		float linearB = linearize(Color.blue(color));
		xyz[0] = (linearR * bradfordMatrix[0][0] + linearG * bradfordMatrix[0][1] + linearB * bradfordMatrix[0][2]);
		xyz[1] = (linearR * bradfordMatrix[1][0] + linearG * bradfordMatrix[1][1] + linearB * bradfordMatrix[1][2]);
		xyz[2] = (linearR * bradfordMatrix[2][0] + linearG * bradfordMatrix[2][1] + linearB * bradfordMatrix[2][2]);
	}

	public static float colorToLightness(int color) {
		return yToLightness(colorToY(color));
	}

	public static int labToColor(float lightness) {
		float fy;
		float x;
		float y, z;
		// Inputs below 1 and above 99 return fixed colour values and skip the XYZ computation.
		if (lightness < 1.0f) {
			return -16777216;
		} else if (lightness > 99.0f) {
			return -1;
		} else {
			fy = (lightness + 16.0f) / 116.0f;
			x = fy * fy * fy;
			// y takes the cubic form above L* 8 and the linear form otherwise, as lightnessToY
			// does without the factor of 100.
			if (lightness > 8.0f) {
				y = x;
			} else {
				y = lightness / 903.2963f;
			}
			// x and z are both fy cubed, so the colour follows the white-point ratios. When that
			// cube is at or below the threshold, both are replaced by the linear value.
			z = fy * fy * fy;
			if (!(z > 0.008856452f)) {
				z = (fy * 116.0f - 16.0f) / 903.2963f;
				x = z;
			}
			// Scaling by whitePoint turns the relative values into XYZ on the 0..100 scale that
			// XYZToColor takes.
			return ColorUtils.XYZToColor(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2]);
		}
	}

}
