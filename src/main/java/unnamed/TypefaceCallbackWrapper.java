/*
 * Passes the loaded typeface to the applier, or the fallback typeface on error, unless cancel was
 * called first. After cancel, every later result is dropped.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallbackWrapper extends TypefaceCallback {
    public final TypefaceApplier callback;
    /**
     * Once true it never resets, so a wrapper cannot be reused after cancel.
     */
    public boolean cancelled;
    public final Typeface fallbackTypeface;

    public interface TypefaceApplier {
        void apply(Typeface typeface);
    }

    public final void applyTypeface(Typeface typeface) {
        if (!this.cancelled) {
            this.callback.apply(typeface);
        }
    }

    public TypefaceCallbackWrapper(TypefaceApplier callback2, Typeface fallbackTypeface2) {
        this.fallbackTypeface = fallbackTypeface2;
        this.callback = callback2;
    }

    @Override
    public void onFontLoaded(Typeface typeface, boolean isSystemFallback) {
        // isSystemFallback is ignored; the typeface is applied as given.
        applyTypeface(typeface);
    }

    @Override
    public void onFontError(int reason) {
        // The error reason is ignored, and the fallback is applied instead.
        applyTypeface(this.fallbackTypeface);
    }

    public void cancel() {
        this.cancelled = true;
    }
}
