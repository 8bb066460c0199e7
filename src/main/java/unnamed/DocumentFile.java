package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Base for document handles. Each one may keep a link to its parent, and both factories here leave
 * that link null.
 */
public abstract class DocumentFile {
    public final DocumentFile parent;

    /**
     * Create a DocumentFile that represents a single file.
     *
     * @param context The context to use.
     * @param singleUri The Uri for the single file to use.
     * @return {@code ContentDocumentFile} created from the single Uri.
     */
    public static DocumentFile fromSingleUri(
            Context context, Uri singleUri) {
        return new ContentDocumentFile(null, context, singleUri);
    }

    /**
     * Create {@code TreeDocumentFile} from a tree Uri.
     *
     * @param context The context to use.
     * @param treeUri The Uri for the tree to use.
     * @return {@code TreeDocumentFile} created from the tree Uri, or {@code null} if no document ID
     *     could be taken from it.
     */
    public static DocumentFile fromTreeUri(Context context, Uri treeUri) {
        // The tree ID comes first. If the Uri is also a document Uri, its own document ID replaces
        // the tree ID, so a Uri inside a tree opens that document and not the tree root.
        String documentId = DocumentsUtil.getTreeDocumentId(treeUri);
        if (DocumentsUtil.isDocumentUri(context, treeUri)) {
            documentId = DocumentsUtil.getDocumentId(treeUri);
        }
        if (documentId != null) {
            Uri documentUri = DocumentsUtil.buildDocumentUri(treeUri, documentId);
            // A Uri that gave an ID but could not be turned into a document Uri is an error and
            // throws. A missing ID only reports and returns null.
            if (documentUri == null) {
                throw new NullPointerException("Failed to build documentUri from a tree: " + treeUri);
            }
            return new TreeDocumentFile(null, context, documentUri);
        }
        Failures3.report("Could not get document ID from Uri: ", treeUri);
        return null;
    }

    public DocumentFile(DocumentFile parent) {
        this.parent = parent;
    }

    public abstract DocumentFile createFile(String mimeType, String displayName);

    public abstract DocumentFile createDirectory(String displayName);

    public abstract Uri getUri();

    public abstract String getName();

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract long lastModified();

    public abstract boolean exists();

    public abstract boolean canRead();

    public abstract boolean canWrite();

    public abstract boolean delete();

    public abstract DocumentFile[] listFiles();

    /**
     * Returns the listed child whose name equals {@code displayName}.
     *
     * @return {@code null} if no such child is found.
     */
    public DocumentFile findFile(String displayName) {
        // Returns the first match in listing order. displayName must not be null, and children
        // whose name is null never match.
        for (DocumentFile doc : listFiles()) {
            if (displayName.equals(doc.getName())) {
                return doc;
            }
        }
        return null;
    }
}
