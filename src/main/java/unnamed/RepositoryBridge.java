package unnamed;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class RepositoryBridge {

    public final PageSource source;

    public RepositoryBridge(PageSource source) {
        this.source = source;
    }

    /**
     * The task is only built here and reads sourceFile when it runs. Each call makes a new
     * PagesQuery on the same source.
     */
    public final Converter4<TaskContext, List<CountNode>> streamPagesFromFile(File sourceFile, PagesQuery.Options options) {
        return TaskExtKt.simplify(new PagesQuery(this.source, options), sourceFile);
    }

    public final PageSource getSource() {
        return this.source;
    }

    /**
     * The source is read when the converter runs, not when this method is called. The TaskContext
     * argument is not used.
     */
    public final Converter4<TaskContext, List<SnapshotIndex>> getAllEntries() {
        return new Converter4<TaskContext, List<SnapshotIndex>>() {
            @Override
            public Object execute(TaskContext context, Continuation<? super List<SnapshotIndex>> continuation) {
                return RepositoryBridge.this.getSource().loadAllEntries(continuation);
            }
        };
    }

    public final Converter4<TaskContext, FileInfo> readFileInfo(File file) {
        return TaskExtKt.simplify(new CountDirTask(this.source), file);
    }

    public final Converter4<TaskContext, List<FileSnapshot2>> queryPages(SnapshotWriter.SnapshotBuilder snapshotBuilder) {
        return TaskExtKt.simplify(new SnapshotWriter(this.source), snapshotBuilder);
    }

    /**
     * bucketId is captured now but is passed to readPage only when the converter runs.
     */
    public final Converter4<TaskContext, FileSnapshot2> getPage(String bucketId) {
        return new Converter4<TaskContext, FileSnapshot2>() {
            @Override
            public Object execute(TaskContext context, Continuation<? super FileSnapshot2> continuation) {
                return RepositoryBridge.this.getSource().readPage(bucketId, continuation);
            }
        };
    }

    public final Converter4<TaskContext, SearchResult> readRecord(SearchParams searchParams) {
        return TaskExtKt.simplify(new SearchTask(this.source), searchParams);
    }

    /**
     * Like getPage, the entries for bucketId are loaded only when the converter runs.
     */
    public final Converter4<TaskContext, List<SnapshotIndex>> getEntries(String bucketId) {
        return new Converter4<TaskContext, List<SnapshotIndex>>() {
            @Override
            public Object execute(TaskContext context, Continuation<? super List<SnapshotIndex>> continuation) {
                return RepositoryBridge.this.getSource().loadEntries(bucketId, continuation);
            }
        };
    }
}
