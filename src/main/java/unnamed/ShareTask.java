package unnamed;

import android.content.Context;

/**
 * Loads a native library for ShareHelper by its name.
 */
public final class ShareTask {

    public void execute(Context context, String library, String version, ShareHelper.ShareMarker listener) {
        System.loadLibrary(library);
    }
}
