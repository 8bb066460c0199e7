/*
 * Supplies drawables for AdRequest2 requests from bitmaps held in a per-instance map keyed by each
 * request's cache key. getDrawable returns nothing; the work happens in detach. On a hit, detach
 * shows the cached bitmap at once. On a miss off the main thread, it loads the bitmap
 * synchronously, stores it and shows it.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

public final class CachedBitmapLoader extends DrawableProvider {
    public final ConcurrentHashMap<String, Bitmap> cache = new ConcurrentHashMap<>();

    @Override
    public void attach(AdRequest2 request) {
    }

    @Override
    public void detach(AdRequest2 request) {
        String key = request.getCacheKey();

        Bitmap cachedBitmap = this.cache.get(key);
        if (cachedBitmap != null) {
            this.displayBitmap(request, cachedBitmap);
        } else {
            // A miss on the main thread does nothing, so the blocking get below only ever runs on
            // other threads.
            if (!MainThreadPoster.isMainThread()) {
                SystemClock.elapsedRealtime();
                try {
                    Promise2 promise = ServiceLocator2.instance.getSecondaryLazyValue().load(key);
                    Bitmap newBitmap = (Bitmap) promise.get();
                    // A failed load, a failed cast or a null bitmap, which ConcurrentHashMap
                    // rejects, skips both caching and display, so the key is tried again next
                    // time.
                    this.cache.put(key, newBitmap);
                    this.displayBitmap(request, newBitmap);
                } catch (Throwable e) {
                    // load failures are ignored
                }
            }
        }
    }

    /**
     * Bounds are set before the drawable is handed to the request.
     */
    public final void displayBitmap(AdRequest2 request, Bitmap bitmap) {
        Resources system = Resources.getSystem();
        BitmapDrawable drawable = new BitmapDrawable(system, bitmap);
        DrawableBounds.setIntrinsicBounds(drawable);
        request.setDrawable(drawable);
    }

    @Override
    public Drawable getDrawable(AdRequest2 request) {
        return null;
    }
}
