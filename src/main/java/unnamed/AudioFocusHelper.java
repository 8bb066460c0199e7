/*
 * Creates an AudioFocusRequest.Builder for the given Android audio focus type.
 */
package unnamed;

import android.media.AudioFocusRequest;

public final class AudioFocusHelper {
    public static AudioFocusRequest.Builder newBuilder(int androidFocusType) {
        return new AudioFocusRequest.Builder(androidFocusType);
    }
}
