/*
 * Converts a CardItem to a Uri through its string form, and parses a Uri's string back into a
 * CardItem.
 */
package unnamed;

import android.net.Uri;

public final class UriConverter {

    public static final Uri toUri(CardItem undo) {
        return Uri.parse(undo.toString());
    }

    public static final CardItem toModel(Uri uri) {
        return UriUtils.parseWithDefaults$default(uri.toString(), null, 1, null);
    }

}
