/*
 * Holds a weak reference to a Bitmap and recycles that bitmap when the observed lifecycle owner is
 * destroyed. Callers set the reference through setBitmapRef. onDestroy then recycles and releases
 * it.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

// Lifecycle-aware wrapper for a Bitmap.
public final class BitmapHolder implements DefaultLifecycleObserver {
    public WeakReference<Bitmap> bitmapRef;

    public final void recycleBitmap() {
        Bitmap bitmap;
        WeakReference<Bitmap> weakReference = this.bitmapRef;
        // Recycling happens only if the bitmap has not already been collected.
        if (weakReference != null && (bitmap = weakReference.get()) != null) {
            bitmap.recycle();
        }
        WeakReference<Bitmap> weakReference2 = this.bitmapRef;
        if (weakReference2 != null) {
            weakReference2.clear();
        }
        // Clearing and nulling the field turns a second call, or a call after collection, into a
        // no-op.
        this.bitmapRef = null;
    }

    public final WeakReference<Bitmap> getBitmapRef() {
        return this.bitmapRef;
    }

    @Override // DefaultLifecycleObserver
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        recycleBitmap();
    }

    @Override // DefaultLifecycleObserver
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override // DefaultLifecycleObserver
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    public final void setBitmapRef(WeakReference<Bitmap> weakReference) {
        this.bitmapRef = weakReference;
    }
}
