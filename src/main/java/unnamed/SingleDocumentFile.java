/*
 * Wraps one document URI with no tree behind it, so it answers questions about itself but cannot
 * create or list children. Name, permission, existence, type and timestamp queries go to
 * DocumentFileUtils with the stored context and URI, and delete goes through DocumentsContract.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

public class SingleDocumentFile extends Candidate {
    public Context context;
    public Uri uri;

    public SingleDocumentFile(Candidate parent, Context context, Uri uri) {
        super(parent);
        this.context = context;
        this.uri = uri;
    }

    /**
     * Always throws UnsupportedOperationException; createDirectory and listFiles do the same.
     */
    @Override
    public Candidate createFile(String mimeType, String displayName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getName() {
        return DocumentFileUtils.getName(context, uri);
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public boolean delete() {
        // Any exception from the content resolver or provider makes delete report false instead of
        // propagating.
        try {
            return DocumentsContract.deleteDocument(context.getContentResolver(), uri);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean canWrite() {
        return DocumentFileUtils.canWrite(context, uri);
    }

    @Override
    public boolean exists() {
        return DocumentFileUtils.exists(context, uri);
    }

    @Override
    public boolean canRead() {
        return DocumentFileUtils.canRead(context, uri);
    }

    @Override
    public boolean isDirectory() {
        return DocumentFileUtils.isDirectory(context, uri);
    }

    @Override
    public boolean isVirtual() {
        return DocumentFileUtils.isVirtual(context, uri);
    }

    @Override
    public long lastModified() {
        return DocumentFileUtils.lastModified(context, uri);
    }

    @Override
    public Candidate createDirectory(String displayName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Candidate[] listFiles() {
        throw new UnsupportedOperationException();
    }
}
