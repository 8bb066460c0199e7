/*
 * Thin pass-throughs to Android DocumentsContract for checking document URIs and reading or
 * building document IDs.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

public final class DocumentsUtil {
    public static boolean isDocumentUri(Context context, Uri documentsUri) {
        return DocumentsContract.isDocumentUri(context, documentsUri);
    }

    /**
     * Builds a child document URI under a tree URI, so documentsUri must be a tree URI.
     */
    public static Uri buildDocumentUri(Uri documentsUri, String documentId) {
        return DocumentsContract.buildDocumentUriUsingTree(documentsUri, documentId);
    }

    public static String getDocumentId(Uri uri) {
        return DocumentsContract.getDocumentId(uri);
    }

    public static String getTreeDocumentId(Uri uri) {
        return DocumentsContract.getTreeDocumentId(uri);
    }
}
