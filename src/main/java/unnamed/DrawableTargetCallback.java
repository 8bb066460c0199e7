package unnamed;

import android.graphics.drawable.Drawable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Delivers image-load results to an ImageTarget while it coordinates with the owner's pending map
 * and a loaded flag shared with the creator. A failure is applied only if this call removed the
 * target from pending. A clear is applied if that removal happened or nothing has loaded yet, and
 * it marks the flag as loaded. A ready resource is always applied. Each path applies only when the
 * image is non-null and the target is attached, converting it to a drawable with intrinsic bounds
 * filled in.
 */
public class DrawableTargetCallback implements Multiset {
    public final TargetOwner owner;
    public final ImageTarget target;
    public final AtomicBoolean loaded;

    public DrawableTargetCallback(TargetOwner owner, ImageTarget target, AtomicBoolean loaded) {
        this.owner = owner;
        this.target = target;
        this.loaded = loaded;
    }

    @Override
    public void onLoadFailed(Image image) {
        // The remove happens first and runs even when the image is null or the target detached, so
        // a failure always ends the target's pending entry.
        if (this.owner.pending.remove(this.target) != null && image != null && this.target.isAttached()) {
            Drawable drawable = DrawableResourcesKt.toDrawable(image);
            DrawableBounds.setIntrinsicBoundsIfEmpty(drawable);
            this.target.setDrawable(drawable);
        }

    }

    @Override
    public void onLoadCleared(Image image) {
        // The OR lets a first clear apply even after another path has already removed the pending
        // entry. Setting loaded to true then stops later clears without a pending entry from
        // applying again.
        if (this.owner.pending.remove(this.target) != null || !this.loaded.get()) {
            this.loaded.set(true);
            if (image != null && this.target.isAttached()) {
                Drawable drawable = DrawableResourcesKt.toDrawable(image);
                DrawableBounds.setIntrinsicBoundsIfEmpty(drawable);
                this.target.setDrawable(drawable);
            }
        }

    }

    @Override
    public void onResourceReady(Image resource) {
        // Pending and loaded are not consulted here, so a ready resource replaces whatever
        // drawable the target has.
        if (resource != null && this.target.isAttached()) {
            Drawable drawable = DrawableResourcesKt.toDrawable(resource);
            DrawableBounds.setIntrinsicBoundsIfEmpty(drawable);
            this.target.setDrawable(drawable);
        }

    }

}
