package unnamed;

import android.media.MediaCodecInfo;

public final class PerformancePoints {
    /**
     * Arguments pass unchanged to the framework constructor, which needs API 29.
     */
    public static final MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int i, int i2, int i3) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(i, i2, i3);
    }
}
