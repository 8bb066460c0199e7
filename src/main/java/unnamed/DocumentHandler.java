/*
 * Backup controller for the DOCUMENT connection type. It creates DocumentSession instances and
 * marks the superclass's restore intent with the "Writer" label. It also turns task results into
 * display text: a Uri becomes a path, a DocumentLoader becomes a label built by describeEntry, and
 * any other value is left to the superclass.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

/**
 * Controller for the document connection type.
 *
 */
public final class DocumentHandler extends BackupController<DocumentSession> {

    /**
     * Shared instance; the class's own fields are all static.
     */
    public static final DocumentHandler INSTANCE = new DocumentHandler();
    public final static ConnectionType type = ConnectionType.DOCUMENT;

    @Override
    public ConnectionType getStorageConfig() {
        return type;
    }

    @Override
    public DocumentSession createInstance() {
        return new DocumentSession(null, 1, null);
    }

    @Override
    public Intent createRestoreIntent() {
        final Intent intent = super.createRestoreIntent();
        // A null intent from the superclass is returned as null, so callers must handle that case.
        if (intent == null) return null;
        DocumentLoginFragment.COMPANION.markAsWriter(intent, "Writer");
        return intent;
    }

    /**
     * Returns the plain document_target string when the root name is missing or empty, or when a
     * separate selected node has no name. When the selection is the root itself, only the
     * formatted root name is returned. Otherwise the result is the formatted root name, then " ->
     * ", then the selected name; for example, root "Drive" with selection "Backups" ends in " ->
     * Backups".
     */
    public final String describeEntry(DocumentLoader plan) {
        final StorageRoot root = plan.getRoot();
        final Candidate rootNode = root != null ? root.getNode() : null;
        final String rootDisplayName = rootNode != null ? rootNode.getDisplayName() : null;
        if (rootDisplayName == null || rootDisplayName.length() == 0) {
            return StringFormatUtil.getString(StringIds.document_target);
        }
        final Candidate selectedNode = plan.getSelected();
        // This compares references, so an equal but distinct node still takes the arrow branch.
        if (rootNode == selectedNode) {
            return StringFormatUtil.formatWithPrefixDefault(StringIds.document_target, rootDisplayName, false, false, 6, null);
        }
        final String selectedDisplayName = selectedNode != null ? selectedNode.getDisplayName() : null;
        if (selectedDisplayName == null || selectedDisplayName.length() == 0) {
            return StringFormatUtil.getString(StringIds.document_target);
        }
        return StringFormatUtil.formatWithPrefixDefault(StringIds.document_target, rootDisplayName, false, false, 6, null) + " -> " + selectedDisplayName;
    }

    @Override
    public String extractValue(TaskResult2 stage) {
        final Object value = stage.getValue();
        if (value instanceof Uri) {
            return IntentUtilsKt.getPathFromUri((Uri) value);
        } else if (value instanceof DocumentLoader) {
            return describeEntry((DocumentLoader) value);
        } else {
            return super.extractValue(stage);
        }
    }
}
