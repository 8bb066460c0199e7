/*
 * Exposes storage actions for DocumentFileNode entries by building a fresh task per call, each
 * configured with the same resolver and fileStore before it is returned. Opening and restoring
 * both end in a DocumentDownloader given a DownloadParams of the node and the destination file.
 * Restoring first rebuilds the node from the "doc_uri" Uri that saveDocumentState writes into a
 * Bundle.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import core.kit.CoreApp;

import java.io.File;
import java.util.List;
import kotlin.Unit;

public final class DocumentFileSource implements SourceProvider {
    public static final Companion Companion = new Companion();
    public final DocumentSession resolver;
    public final DocumentLoader fileStore;

    public DocumentFileSource(DocumentSession resolver, DocumentLoader fileStore) {
        this.resolver = resolver;
        this.fileStore = fileStore;
    }

    public static final class Companion {
        public Companion() {
        }
    }

    @Override // unnamed.SourceProvider
    public boolean accepts(Object entry) {
        return entry instanceof DocumentFileNode;
    }

    @Override // unnamed.SourceProvider
    public boolean acceptsEntry(StorageItem entry) {
        return SourceProvider.super.acceptsEntry(entry);
    }

    public final DocumentLoader getFileStore() {
        return this.fileStore;
    }

    @Override // unnamed.SourceProvider
    public Task2<Unit, TaskResult2> createAccessor() {
        ConfigurableTask<Unit, TaskResult2> task = new DocumentUserTask();
        task.configure(this.resolver, this.fileStore);
        return task;
    }

    @Override // unnamed.SourceProvider
    public Task2<Unit, File> openDocumentFile(StorageItem entry, File dest) {
        Object source = entry.getSource();
        DocumentFileNode node = (DocumentFileNode) source;
        DocumentDownloader.DownloadParams params = new DocumentDownloader.DownloadParams(node, dest);
        ConfigurableTask task = new DocumentDownloader();
        task.configure(this.resolver, this.fileStore);
        // TaskExtKt2.simplify binds params to the task, giving back a Task2 whose input is Unit.
        return TaskExtKt2.simplify(task, params);
    }

    @Override // unnamed.SourceProvider
    public Task2<Unit, File> restoreDocumentFile(Bundle state, File dest) {
        // Returns null when the Bundle holds no "doc_uri" entry or when DocumentFileNode.fromUri
        // gives null for it, so callers must handle a missing task.
        Uri uri = BundleHelper.getParcelable(state, "doc_uri", Uri.class);
        if (uri == null) {
            return null;
        }
        DocumentFileNode fromUri = DocumentFileNode.fromUri(CoreApp.Companion.getContext(), uri);
        if (fromUri == null) {
            return null;
        }
        DocumentDownloader.DownloadParams params = new DocumentDownloader.DownloadParams(fromUri, dest);
        ConfigurableTask task = new DocumentDownloader();
        task.configure(this.resolver, this.fileStore);
        return TaskExtKt2.simplify(task, params);
    }

    @Override // unnamed.SourceProvider
    public Task2<Unit, List<StorageItem>> list() {
        ConfigurableTask task = new DocumentListTask();
        task.configure(this.resolver, this.fileStore);
        return task;
    }

    @Override // unnamed.SourceProvider
    public Task2<Unit, Unit> resolveEntry(StorageItem entry) {
        ConfigurableTask task = new DocumentDeleteTask();
        task.configure(this.resolver, this.fileStore);
        return TaskExtKt2.simplify(task, entry);
    }

    @Override // unnamed.SourceProvider
    public Task2<Unit, Unit> createFileSink(File file) {
        ConfigurableTask task = new DocumentSinkTask();
        task.configure(this.resolver, this.fileStore);
        return TaskExtKt2.simplify(task, file);
    }

    @Override // unnamed.SourceProvider
    public boolean saveDocumentState(Bundle state, Object file) {
        DocumentFileNode documentFileNode = file instanceof DocumentFileNode ? (DocumentFileNode) file : null;
        if (documentFileNode == null) {
            return false;
        }
        state.putParcelable("doc_uri", documentFileNode.getUri());
        return true;
    }
}
