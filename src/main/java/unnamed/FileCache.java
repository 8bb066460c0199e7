/*
 * Loads a cached bitmap into an ImageView, or returns the bitmap directly or through a suspending
 * fetch.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.coroutines.Continuation;

public interface FileCache {

    /**
     * Default-argument bridge: bit 2 in mask means the callback was omitted and becomes null,
     * while a non-null handler marks a super call, which is rejected.
     */
    static void load$default(FileCache cache, ImageView imageView, Callback5 callback, int mask, Object handler) {
        if (handler == null) {
            if ((mask & 2) != 0) {
                callback = null;
            }
            cache.load(imageView, callback);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: into");
    }

    Object fetchBitmap(Continuation<? super Bitmap> continuation);

    Bitmap getBitmap();

    void load(ImageView imageView, Callback5 callback);
}
