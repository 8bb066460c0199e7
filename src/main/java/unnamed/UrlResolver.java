/*
 * Maps a URL or file extension to a MIME type, preferring MimeTypeOverrides over the general
 * MimeTypes lookup; null or blank input yields null.
 */
package unnamed;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class UrlResolver {
    /**
     * Looks up the type for the extension of the last path segment of {@code urlString},
     * ignoring any query and fragment.
     */
    public final String resolveUrl(String urlString) {
        if (urlString == null || StringsKt.isBlank(urlString)) {
            return null;
        }
        // The fragment is cut first and the query next, so "/p/img.PNG?s=1#top" gives the name
        // "img.PNG" and the extension "PNG".
        String path = StringsKt.substringBefore(urlString, '#', urlString);
        path = StringsKt.substringBefore(path, '?', path);
        String name = StringsKt.substringAfterLast(path, '/', path);
        // A name without a dot gives an empty extension, which resolve turns into null.
        return resolve(StringsKt.substringAfterLast(name, '.', ""));
    }

    public final String resolve(String extension) {
        if (extension == null || StringsKt.isBlank(extension)) {
            return null;
        }
        // Lowercasing with the root locale keeps lookups independent of the device language.
        String ext = extension.toLowerCase(Locale.ROOT);
        String mimeType = (String) MimeTypeOverrides.getOverrides().get(ext);
        if (mimeType == null) {
            return MimeTypes.getMimeType(ext);
        }
        return mimeType;
    }

    public static final UrlResolver INSTANCE = new UrlResolver();
}
