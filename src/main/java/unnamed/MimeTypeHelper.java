/*
 * Looks up the MIME type for a file extension through Android's MimeTypeMap, which returns null
 * for an unknown extension.
 */
package unnamed;

import android.webkit.MimeTypeMap;

public final class MimeTypeHelper {


    public static final String getMimeType(String ofExt) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ofExt);
    }
}
