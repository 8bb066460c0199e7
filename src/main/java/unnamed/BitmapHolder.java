package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

// Lifecycle-aware wrapper for a Bitmap.
public final class BitmapHolder implements Lifecycle.Observer {
    /**
     * Held weakly, so this holder never keeps the bitmap alive.
     */
    public WeakReference<Bitmap> bitmapRef;

    /**
     * Recycles only while the bitmap is still reachable. Clearing and nulling the reference
     * afterwards makes a second call a no-op.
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

    public final WeakReference<Bitmap> getBitmapRef() {
        return this.bitmapRef;
    }

    @Override // unnamed.Lifecycle.Observer
    public void onDestroy(Lifecycle lifecycle) {
        Lifecycle.Observer.super.onDestroy(lifecycle);
        // Any other holder of the same bitmap will find it recycled after destroy.
        recycleBitmap();
    }

    @Override // unnamed.Lifecycle.Observer
    public void onStart(Lifecycle lifecycle) {
        Lifecycle.Observer.super.onStart(lifecycle);
    }

    @Override // unnamed.Lifecycle.Observer
    public void onStop(Lifecycle lifecycle) {
        Lifecycle.Observer.super.onStop(lifecycle);
    }

    public final void setBitmapRef(WeakReference<Bitmap> weakReference) {
        this.bitmapRef = weakReference;
    }
}
