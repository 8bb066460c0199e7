/*
 * Measures a string's width and font ascent with an anti-aliased TextPaint and caches both until
 * the dirty flag is set again. Fonts load through the pq8 family, which reports back through the
 * rq8 callback. On success that callback marks the cache dirty and tells the weakly held
 * FontCallback, so the next getWidth or getHeight measures again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public class TextMeasurer {

    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final rq8 fontCallback;
    public pq8 fontFamily;
    public float width;
    public float height;
    public boolean dirty;
    /**
     * A weak reference, so the measurer does not keep the view alive; every use checks for a
     * cleared reference.
     */
    public WeakReference<FontCallback> viewRef;

    public static interface FontCallback {
        void onFontRetrieved();
        int[] getState();
        boolean onStateChange(int[] stateSet);
    }


    public TextMeasurer(FontCallback callback) {
        fontCallback = new rq8() {

            @Override
            public void new__3(Typeface typeface, boolean fontRequestFailed) {
                // A failed request leaves the cache and the view untouched, whereas for__4 always
                // marks dirty and notifies.
                if(!fontRequestFailed) {
                    dirty = true;
                    FontCallback mView = viewRef.get();
                    if(mView != null) {
                        mView.onFontRetrieved();
                    }
                }
            }


            @Override
            public void for__4(int reason) {
                dirty = true;
                FontCallback mView = viewRef.get();
                if(mView != null) {
                    mView.onFontRetrieved();
                }
            }
        };
        dirty = true;
        viewRef = new WeakReference<FontCallback>(null);
        setCallback(callback);

    }

    /**
     * The cache ignores which text is passed: getWidth("a") followed by getWidth("abcd") returns
     * the width of "a" until something sets dirty.
     */
    public float getWidth(String text) {
        if(!dirty) {
            return width;
        }
        measure(text);

        return width;
    }

    public final void measure(String text) {
        width = measureWidth(text);
        // Height is the magnitude of the paint's ascent, which Android reports as negative. It
        // depends only on the font, except that null text gives 0.
        height = measureAscent(text);
        dirty = false;
    }

    public final float measureWidth(CharSequence text) {
        return text == null ? 0.0f : paint.measureText(text, 0, text.length());
    }

    public final float measureAscent(String text) {
        return text == null ? 0.0f : Math.abs(paint.getFontMetrics().ascent);
    }

    public void setCallback(FontCallback callback) {
        viewRef = new WeakReference<FontCallback>(callback);
    }

    public void setFontFamily(pq8 newFamily, Context context) {
        // Passing the current family again, by reference, does nothing. A null family is stored
        // and the view is notified, but the paint is not touched.
        if(fontFamily != newFamily) {
            fontFamily = newFamily;
            if(newFamily != null) {
                newFamily.return__2(context, paint, fontCallback);
                FontCallback mView = viewRef.get();
                if(mView != null) {
                    // The view's drawable state is copied onto the paint between the two family
                    // calls.
                    paint.drawableState = mView.getState();
                }
                newFamily.public__2(context, paint, fontCallback);
                dirty = true;
            }
            FontCallback mView = viewRef.get();
            if(mView != null) {
                mView.onFontRetrieved();
                int[] state = mView.getState();
                mView.onStateChange(state);
            }
        }
    }

    /**
     * Requires a family to have been set; with none, fontFamily is null and this throws
     * NullPointerException.
     */
    public void refreshFont(Context context) {
        fontFamily.public__2(context, paint, fontCallback);
    }

    public void setDirtyFlag( boolean value) {
        dirty = value;
    }

    public TextPaint getPaint() {
        return  this.paint;
    }

    public pq8 getFontFamily() {
        return fontFamily;
    }

    public float getHeight(String text) {
        if(!dirty) {
            return height;
        }
        measure(text);
        return height;
    }

    public void setNeedsMeasure( boolean value) {
        dirty = value;
    }


}
