/*
 * Builds a new MediaCodecInfo.VideoCapabilities.PerformancePoint on each call, passing width,
 * height and frame rate to the platform constructor unchanged.
 */
package unnamed;

import android.media.MediaCodecInfo;

public final class PerformancePoints {
    public static final MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }
}
