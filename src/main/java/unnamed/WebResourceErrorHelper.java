package unnamed;

import android.webkit.WebResourceError;

/**
 * Static pass-throughs that return a WebResourceError's description and its error code unchanged.
 */
public class WebResourceErrorHelper {
    public static CharSequence getDescription(WebResourceError webResourceError) {
        return webResourceError.getDescription();
    }

    public static int getErrorCode(WebResourceError webResourceError) {
        return webResourceError.getErrorCode();
    }
}
