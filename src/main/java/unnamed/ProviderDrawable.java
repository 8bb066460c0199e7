/*
 * A drawable that hands its drawing, reset, bitmap and error handling to a renderer created lazily
 * on first use. The LazyInstance builds the renderer through SourceFactory for a requested class
 * and attaches this drawable to it before returning it. An optional Callback takes delivered
 * results; without one, they go to the renderer as an error with a fixed message.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public final class ProviderDrawable extends BasePaintDrawable {
    public final LazyInstance<AbstractCanvasRenderer> provider;
    public Drawable loadingDrawable;
    public Drawable placeholderDrawable;
    public Drawable errorDrawable;
    public Callback requester;

    public ProviderDrawable() {
        // The lambda captures this drawable, so each renderer the provider builds is attached to
        // it.
        provider = new LazyInstance<>(type -> createRenderer(this, type));
        // Enables NavigationStarter on the provider as soon as the provider exists.
        LazyInstance.setEnabled$default(provider, NavigationStarter.class, null, 2, null);
    }

    public static AbstractCanvasRenderer createRenderer(ProviderDrawable drawable, Class type) {
        AbstractCanvasRenderer presenter = SourceFactory.INSTANCE.create(type);
        presenter.attach(drawable);
        return presenter;
    }

    public final Drawable getLoadingDrawable() {
        return loadingDrawable;
    }

    public final Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public final Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public final boolean hasRequester() {
        return requester != null;
    }

    @Override
    public void draw(Canvas canvas) {
        // The first call to get() builds the renderer, so drawing can be the point where it is
        // created; the renderer receives the current bounds.
        provider.get().drawContent(canvas, getBounds());
    }

    public final void onStart() {
        provider.get().onReset();
    }

    public final void setLoadingDrawable(Drawable loadingDrawable) {
        this.loadingDrawable = loadingDrawable;
    }

    public final boolean onBitmapLoaded(Object loaded, Bitmap dbs) {
        return provider.get().acceptsBitmap(loaded, dbs);
    }

    public final void setRequester(Callback callback) {
        this.requester = callback;
    }

    public final Paint getPaint2() {
        return getPaint();
    }

    public final void deliverResult(Object result) {
        if (hasRequester()) {
            requester.onResult(result);
        } else {
            // Without a requester, the result goes to the renderer as an error with the message
            // ERR INIT, and its boolean answer is dropped.
            provider.get().canHandle(result, "ERR INIT");
        }
    }

    public final boolean reportError(Object error, String message) {
        // Unlike deliverResult, this returns the renderer's answer to the caller.
        return provider.get().canHandle(error, message);
    }

    public interface Callback {
        void onResult(Object result);
    }
}
