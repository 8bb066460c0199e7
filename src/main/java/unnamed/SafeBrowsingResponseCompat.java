/*
 * Static forwarder that shows the Safe Browsing warning page, passing whether reporting is
 * offered.
 */
package unnamed;

import android.webkit.SafeBrowsingResponse;

public class SafeBrowsingResponseCompat {
    public static void showInterstitial(SafeBrowsingResponse safeBrowsingResponse, boolean allowReporting) {
        safeBrowsingResponse.showInterstitial(allowReporting);
    }
}
