/*
 * Removes the query part of a URL by rebuilding its parsed Uri without it; any fragment stays.
 */
package unnamed;

import android.net.Uri;

public final class UrlCleaner implements UrlNormalizer {
    @Override
    public String clean(String url) {
        String uri1 = Uri.parse(url).buildUpon().clearQuery().build().toString();
        return uri1;
    }
}
