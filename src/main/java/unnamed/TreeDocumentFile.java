/*
 * Represents a document reached through a tree URI that can create, list and delete children.
 * Status queries go to DocumentFileUtils; creation and listing build child URIs with
 * DocumentsContract and wrap each in a new instance whose parent is this one. Provider failures
 * come back as null, false or a partial array rather than as exceptions.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.ArrayList;
import java.util.List;

public class TreeDocumentFile extends Candidate {
    public Context context;
    public Uri uri;

    public TreeDocumentFile(Candidate parent, Context context, Uri uri) {
        super(parent);
        this.context = context;
        this.uri = uri;
    }

    /**
     * Null is ignored; runtime exceptions from closing are rethrown while checked ones are
     * swallowed.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                Closeables2.close(closeable);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
            }
        }

    }

    /**
     * Any exception from the provider turns into null, which createFile and createDirectory pass
     * on as their result.
     */
    public static Uri createDocument(Context context, Uri parentUri, String mimeType, String displayName) {
        try {
            return DocumentsContract.createDocument(context.getContentResolver(), parentUri, mimeType, displayName);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Candidate createFile(String mimeType, String displayName) {
        Uri file = createDocument(this.context, this.uri, mimeType, displayName);
        if (file != null) {
            return new TreeDocumentFile(this, context, file);
        } else {
            return null;
        }
    }

    @Override
    public String getName() {
        return DocumentFileUtils.getName(context, uri);
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }

    @Override
    public boolean delete() {
        try {
            return DocumentsContract.deleteDocument(this.context.getContentResolver(), this.uri);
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
        // A directory is created as a document with the directory MIME type and then wrapped like
        // a file.
        Uri result = createDocument(context, uri, DocumentsContract.Document.MIME_TYPE_DIR, displayName);
        if (result != null) {
            return new TreeDocumentFile(this, this.context, result);
        } else {
            return null;
        }
    }

    @Override
    public Candidate[] listFiles() {
        ContentResolver resolver = this.context.getContentResolver();
        // Children are addressed by this document's own id within the same tree, so a subfolder
        // lists its own contents.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(this.uri, DocumentsContract.getDocumentId(this.uri));
        List<Uri> results = new ArrayList<>();
        Cursor c = null;

        try {
            // Only the document_id column is read; each id is rebuilt into a document URI under
            // the same tree.
            c = resolver.query(childrenUri, new String[]{"document_id"}, (String) null, (String[]) null, (String) null);

            while (c.moveToNext()) {
                String documentId = c.getString(0);
                Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(this.uri, documentId);
                results.add(documentUri);
            }
        } catch (Exception e) {
            e.toString();
        } finally {
            closeQuietly(c);
        }

        // Each URI becomes a child with this file as parent; an empty list yields an empty array.
        Uri[] resultArray = (Uri[]) results.toArray(new Uri[0]);
        Candidate[] candidateArray = new Candidate[resultArray.length];

        for (int i = 0; i < resultArray.length; ++i) {
            candidateArray[i] = new TreeDocumentFile(this, this.context, resultArray[i]);
        }

        return candidateArray;
    }
}
