/*
 * Maps animation progress to a value by interpolating linearly between evenly spaced keyframes
 * passed in by subclasses. It needs at least two keyframes.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class KeyframeInterpolator implements Interpolator {
	public final float[] keyframes;
	public final float step;

	public KeyframeInterpolator(float[] keyframes) {
		super();
		this.keyframes = keyframes;
		this.step = 1f / (keyframes.length - 1);
	}

	@Override
	public float getInterpolation(float input) {
		if (input >= 1) {
			return 1F;
		}
		if (input <= 0) {
			return 0F;
		}

		// Example with 5 keyframes: step is 0.25, and input 0.6 gives index 2, boundNow 0.5 and
		// range 0.4. The result is keyframes[2] plus 0.4 of the gap to keyframes[3]. The min caps
		// index at length minus 2.
		final int index = Math.min((int) (input * (keyframes.length - 1)), keyframes.length - 2);
		final float tween;
		final float boundNow = index * step;
		float range = (input - boundNow) / step;
		tween = range * (keyframes[index + 1] - keyframes[index]);
		return keyframes[index] + tween;
	}
}
