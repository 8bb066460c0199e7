/*
 * StorageDocument for a single content URI. Name, type, permission, existence and
 * modification-time queries go to DocumentQueries with the stored context and uri, and deletion
 * goes through DocumentsContract. Creating children and listing entries throw
 * UnsupportedOperationException, so callers can only inspect or delete the one document it points
 * to.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

public class ContentDocumentFile extends StorageDocument {

    public Context context;
    public Uri uri;

    public ContentDocumentFile(StorageDocument parent, Context context, Uri uri) {
        super(parent);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public StorageDocument createFile(String displayName, String mimeType) {
        // Throws instead of creating, so this object cannot serve as a parent for new files.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getName() {
        return DocumentQueries.getName(context, uri);
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public boolean delete() {
        // Any exception from the resolver or provider during deletion is reported as false and
        // does not reach the caller.
        try {
            return DocumentsContract.deleteDocument(context.getContentResolver(), uri);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isFile() {
        return DocumentQueries.isFile(context, uri);
    }

    @Override
    public boolean isVirtual() {
        return DocumentQueries.isVirtual(context, uri);
    }

    @Override
    public boolean canWrite() {
        return DocumentQueries.canWrite(context, uri);
    }

    @Override
    public boolean canRead() {
        return DocumentQueries.canRead(context, uri);
    }

    @Override
    public boolean exists() {
        return DocumentQueries.exists(context, uri);
    }

    @Override
    public long lastModified() {
        return DocumentQueries.lastModified(context, uri);
    }

    @Override
    public StorageDocument createDirectory(String displayName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageDocument[] listFiles() {
        throw new UnsupportedOperationException();
    }
}
