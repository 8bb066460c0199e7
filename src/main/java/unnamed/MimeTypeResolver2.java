/*
 * Maps a file extension or URL to a MIME type, checking a custom table before a general lookup.
 */
package unnamed;

import java.util.Locale;

/**
 * Utility object for MIME type resolution with custom mappings.
 */
public final class MimeTypeResolver2 {

    public static final	MimeTypeResolver2 INSTANCE = new MimeTypeResolver2();

    public final String getMimeTypeFromExtension(String extension) {
        // Null or empty input gives null; lowercasing with the root locale makes lookup
        // case-insensitive.
        if(StringSearchKt.isNullOrEmpty(extension)) {
            return null;
        }
        String lowerCase = extension.toLowerCase(Locale.ROOT);

        String res = (String) MimeExtensions3.getMimeTypes().get(lowerCase);
        if(res == null) {
            res = MimeTypeHelper.getMimeType(lowerCase);
        }
        return res;

    }
    public final String getMimeTypeFromUrl(String url) {
        if(StringSearchKt.isNullOrEmpty(url)) {
            return null;
        }
        // Drops the fragment, then the query, and keeps the text after the last dot of the last
        // path segment: "a/b.PNG?x#y" gives "PNG". A name without a dot yields "" and so null.
        return getMimeTypeFromExtension(StringSearchKt.substringAfterLast(StringSearchKt.substringAfterLastDefault(
                StringSearchKt.substringBeforeDefault(StringSearchKt.substringBeforeDefault(url, '#', null, 2, null),
                        '?', null, 2, null), '/', null, 2, null), '.', ""));
    }

}
