/*
 * Turns a font fetch result into exactly one callback, either the loaded typeface or the failure
 * status. Both notify methods post the call to the executor given at construction, so the callback
 * runs on that executor's thread and not on the caller's.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.concurrent.Executor;

public class FontResultDispatcher {
    public final FontLoader.FontCallback callback;
    public final Executor executor;

    public FontResultDispatcher(FontLoader.FontCallback callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void dispatchResult(FontFetcher.FetchResult result) {
        // On success only the typeface is used, and on failure only the status code.
        if (result.isSuccess()) {
            notifyTypefaceLoaded(result.typeface);
        } else {
            notifyFontLoadFailed(result.status);
        }
    }

    public final void notifyFontLoadFailed(final int errorCode) {
        // The callback is captured in a final local so that the queued Runnable can use it.
        final FontLoader.FontCallback target = this.callback;
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                target.onError(errorCode);
            }
        });
    }

    public final void notifyTypefaceLoaded(final Typeface typeface) {
        final FontLoader.FontCallback target = this.callback;
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                target.onTypefaceLoaded(typeface);
            }
        });
    }
}
