/*
 * A Drawable that stores placeholder, loading and error icons and passes drawing and request
 * outcomes to an OwnedDrawable delegate. The delegate is held in a LazyInstance whose factory
 * calls createDelegate. That obtains an OwnedDrawable from HandlerFactory2.Factory for a runtime
 * class and attaches it to this drawable. Draw, bitmap results, error reports and clearing all go
 * through delegate.get(). Requests go to the listener instead whenever one is set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ImageDrawable extends PaintDrawable {
    public Drawable errorIcon;
    public Drawable loadingIcon;
    public Drawable placeholder;
    public RequestListener listener;
    public final LazyInstance<OwnedDrawable> delegate;

    public ImageDrawable() {
        // The factory receives a runtime class and passes it, together with this drawable, to
        // createDelegate.
        LazyInstance<OwnedDrawable> lazy = new LazyInstance<>(runtimeClass -> createDelegate(this, runtimeClass));
        // Provider4.class is passed to replace$default before the instance is stored in the final
        // field.
        LazyInstance.replace$default(lazy, Provider4.class, null, 2, null);
        this.delegate = lazy;
    }

    public final Paint getPaint2() {
        return this.getPaint();
    }

    @Override
    public void draw(Canvas canvas) {
        OwnedDrawable owned = this.delegate.get();
        Rect bounds = this.getBounds();
        // The delegate draws into the drawable's current bounds, so a change in bounds takes
        // effect on the next draw.
        owned.draw(canvas, bounds);
    }

    public final Drawable getPlaceholder() {
        return this.placeholder;
    }

    public final Drawable getLoadingIcon() {
        return this.loadingIcon;
    }

    public final Drawable getErrorIcon() {
        return this.errorIcon;
    }

    public final void request(Object request) {
        // A set listener takes the request exclusively, and the delegate is not consulted at all.
        if (this.hasListener()) {
            RequestListener requester = this.listener;
            requester.onRequest(request);
            return;
        }

        // With no listener, the delegate is told about the request as an error carrying the fixed
        // text "ERR INIT".
        this.delegate.get().canHandle(request, "ERR INIT");
    }

    public final boolean hasListener() {
        return this.listener != null;
    }

    public final void setListener(RequestListener requester) {
        this.listener = requester;
    }

    public final boolean handleBitmap(Object request, Bitmap bitmap) {
        return this.delegate.get().canHandleBitmap(request, bitmap);
    }

    public final boolean reportError(Object request, String error) {
        return this.delegate.get().canHandle(request, error);
    }

    public final void clear() {
        this.delegate.get().detach();
    }

    public final void setErrorIcon(Drawable errorIcon) {
        this.errorIcon = errorIcon;
    }

    public interface RequestListener {
        void onRequest(Object request);
    }

    public static OwnedDrawable createDelegate(ImageDrawable drawable, Class runtimeClass) {
        HandlerFactory2.Factory factory = HandlerFactory2.Factory;
        OwnedDrawable created = factory.create(runtimeClass);
        // The new delegate is attached to the drawable before it is returned, so the first get()
        // already yields an attached instance.
        created.attach(drawable);
        return created;
    }
}
