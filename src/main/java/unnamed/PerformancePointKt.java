/*
 * Builds a MediaCodecInfo PerformancePoint from a width, a height and a frame rate.
 */
package unnamed;

import android.media.MediaCodecInfo;

public final class PerformancePointKt {
	public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
		return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
	}

}
