/*
 * Decides whether a URI's host may be measured, using an optional string-array resource as an
 * allowlist that is cached in a static field after the first lookup.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.net.URI;

public class DomainAllowlist {
    public static String[] allowlistedDomains = null;

    public static boolean isDomainAllowed(URI url, Context context) {
        Resources resources = context.getResources();
        String resourceName = "firebase_performance_whitelisted_domains";
        int id = resources.getIdentifier(resourceName, "array", context.getPackageName());
        // With no such resource in the app package, every domain is allowed.
        if (id == 0) {
            return true;
        }
        DebugLogger.getInstance().debug("Detected domain allowlist, only allowlisted domains will be measured.");
        String[] cached = allowlistedDomains;
        // The array is read only on the first call that finds the resource; later calls reuse it.
        if (cached == null) {
            allowlistedDomains = resources.getStringArray(id);
        }
        String host = url.getHost();
        // A URI without a host, such as a relative one, is always allowed.
        if (host == null) {
            return true;
        }
        String[] domains = allowlistedDomains;
        for (String domain : domains) {
            // Substring match: entry "b.c" accepts host "a.b.c".
            if (host.contains(domain)) {
                return true;
            }
        }
        return false;
    }
}
