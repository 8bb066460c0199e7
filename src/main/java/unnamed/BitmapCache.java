/*
 * Returns a bitmap of the host's view, cached weakly in a BitmapHolder stored as a tag on that
 * view. A cached bitmap that is still reachable and not recycled is reused. Otherwise the old
 * bitmap is recycled, a new one is captured, and a WeakReference to it is stored.
 * getOrCreateBitmapDefault uses a bitmask to replace chosen arguments with defaults.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class BitmapCache {

    public static final Bitmap getOrCreateBitmap(
            final BitmapHost host,
            final Bitmap.Config config,
            final Integer fallbackDrawableRes,
            final float scaleFactor,
            final Float maxDimension,
            final float padding) {
        final View view = host.getView();
        // With no view there is nothing to capture, and no holder is created.
        if (view == null) {
            return null;
        }

        // Under a fixed tag id, each view has one holder shared by all calls, and the host is
        // handed that holder when it is first created.
        final int id = ResourceIds11.bitmapTag;
        Object holder = view.getTag(id);
        if (holder == null) {
            holder = new BitmapHolder();
            host.setHolder((BitmapHolder) holder);
            view.setTag(id, holder);
        }

        final BitmapHolder bitmapHolder = (BitmapHolder) holder;
        final Reference bitmapRef = bitmapHolder.getBitmapRef();
        final Bitmap cached = bitmapRef != null ? (Bitmap) bitmapRef.get() : null;
        // The weak reference may have been cleared by garbage collection or the bitmap recycled
        // elsewhere; either case falls through to a new capture.
        if (cached != null && !cached.isRecycled()) {
            return cached;
        }

        bitmapHolder.recycleBitmap();
        final Bitmap newBitmap = ViewUtils2.captureViewBitmap(view, config, fallbackDrawableRes, scaleFactor, maxDimension, padding);
        if (newBitmap != null) {
            // The cache does not keep the bitmap alive, so callers must hold their own reference
            // to it.
            bitmapHolder.setBitmapRef(new WeakReference<Bitmap>(newBitmap));
            return newBitmap;
        }

        return null;
    }

    public static Bitmap getOrCreateBitmapDefault(
            final BitmapHost host,
            final Bitmap.Config config,
            final Integer fallbackDrawableRes,
            final float scaleFactor,
            final Float maxDimension,
            final float padding,
            final int mask,
            final Object o) {
        // Bit 1 forces ARGB_8888, 2 nulls the drawable resource, 4 sets scale 1.0, 8 nulls the
        // maximum dimension and 16 sets padding to 0; a mask of 5 forces only the config and the
        // scale.
        return getOrCreateBitmap(
                host,
                (mask & 1) != 0 ? Bitmap.Config.ARGB_8888 : config,
                (mask & 2) != 0 ? null : fallbackDrawableRes,
                (mask & 4) != 0 ? 1.0F : scaleFactor,
                (mask & 8) != 0 ? null : maxDimension,
                (mask & 16) != 0 ? 0.0F : padding);
    }
}
