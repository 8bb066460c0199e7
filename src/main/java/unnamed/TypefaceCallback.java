/*
 * Receives either a loaded Typeface with a boolean flag or an integer error code.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class TypefaceCallback {
    public abstract void onFontError(int error);

    public abstract void onFontLoaded(Typeface typeface, boolean islocal);
}
