/*
 * Static accessors that read the description and error code from a WebResourceError.
 */
package unnamed;

import android.webkit.WebResourceError;

public class WebResourceErrorCompat {
    
    public static CharSequence getErrorDescription(WebResourceError webResourceError) {
        return webResourceError.getDescription();
    }
    
    public static int getErrorCodeValue(WebResourceError webResourceError) {
        return webResourceError.getErrorCode();
    }
}
