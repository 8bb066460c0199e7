/*
 * Receives a font request's outcome: a failure reason or the typeface, flagged if cached.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class TypefaceRequestCallback {

    public abstract void onFontRequestFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean fromCache);
}
