/*
 * Recycles a weakly referenced bitmap when its page is hidden. The show and release callbacks only
 * defer to the interface defaults, so releasing a page does not recycle the bitmap on its own.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

public final class BitmapRecyclingListener implements LazyViewPage.PageLifecycleListener {
    /**
     * Weak, so the listener does not keep the bitmap reachable; null means there is nothing to
     * recycle.
     */
    public WeakReference<Bitmap> bitmapRef;

    public BitmapRecyclingListener() {
    }

    public final WeakReference<Bitmap> getBitmapRef() {
        return this.bitmapRef;
    }

    public final void setBitmapRef(WeakReference<Bitmap> weakReference) {
        this.bitmapRef = weakReference;
    }

    @Override
    public void onPageHidden(LazyViewPage page) {
        LazyViewPage.PageLifecycleListener.super.onPageHidden(page);
        recycleBitmap();
    }

    @Override
    public void onPageShown(LazyViewPage page) {
        LazyViewPage.PageLifecycleListener.super.onPageShown(page);
    }

    @Override
    public void onPageReleased(LazyViewPage page) {
        LazyViewPage.PageLifecycleListener.super.onPageReleased(page);
    }

    /**
     * Recycles the bitmap only if it is still reachable, then clears and drops the reference, so a
     * second call does nothing.
     */
    public final void recycleBitmap() {
        Bitmap bitmap;
        WeakReference<Bitmap> weakReference = this.bitmapRef;
        if (weakReference != null && (bitmap = weakReference.get()) != null) {
            bitmap.recycle();
        }
        WeakReference<Bitmap> weakReference2 = this.bitmapRef;
        if (weakReference2 != null) {
            weakReference2.clear();
        }
        this.bitmapRef = null;
    }
}
