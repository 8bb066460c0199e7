/*
 * Exposes a SnapshotSearcher as UseCase objects: some methods pair a task built over the searcher
 * with its argument through TaskExtKt.simplify, others return anonymous UseCases whose exec
 * forwards a suspend-style call and its continuation to the searcher. Every call builds a new
 * UseCase; no lookup happens until exec runs.
 */
package unnamed;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RepositoryBridge {

    public final SnapshotSearcher source;

    public RepositoryBridge(SnapshotSearcher source) {
        this.source = source;
    }

    /**
     * The options go into the PagesQuery and the file is passed as its argument.
     */
    public final UseCase<Unit, List<? extends CountNode>> streamPagesFromFile(File sourceFile, PagesQuery.Options options) {
        return TaskExtKt.simplify(new PagesQuery(this.source, options), sourceFile);
    }

    public final SnapshotSearcher getSource() {
        return this.source;
    }

    /**
     * The source is read when the converter runs, not when this method is called. The Unit
     * argument is not used.
     */
    public final UseCase<Unit, List<SnapshotIndex>> getAllEntries() {
        return new UseCase<Unit, List<SnapshotIndex>>() {
            @Override
            public Object exec(Unit context, Continuation<? super List<SnapshotIndex>> continuation) {
                return RepositoryBridge.this.getSource().getAll(continuation);
            }
        };
    }

    /**
     * The count task is built over the same searcher, with the file as its argument.
     */
    public final UseCase<Unit, KeyTracker> readFileInfo(File file) {
        return TaskExtKt.simplify(new CountDirTask(this.source), file);
    }

    public final UseCase<Unit, List<? extends FileSnapshot2>> queryPages(SnapshotWriter.SnapshotBuilder snapshotBuilder) {
        return TaskExtKt.simplify(new SnapshotWriter(this.source), snapshotBuilder);
    }

    /**
     * bucketId is captured; each exec forwards it to findByPath with the caller's continuation and
     * returns what that call returns.
     */
    public final UseCase<Unit, FileSnapshot2> getPage(String bucketId) {
        return new UseCase<Unit, FileSnapshot2>() {
            @Override
            public Object exec(Unit context, Continuation<? super FileSnapshot2> continuation) {
                return RepositoryBridge.this.getSource().findByPath(bucketId, continuation);
            }
        };
    }

    public final UseCase<Unit, SearchResult> readRecord(SearchParams searchParams) {
        return TaskExtKt.simplify(new SearchTask(this.source), searchParams);
    }

    /**
     * Same pattern as getPage, but through findByName.
     */
    public final UseCase<Unit, List<SnapshotIndex>> getEntries(String bucketId) {
        return new UseCase<Unit, List<SnapshotIndex>>() {
            @Override
            public Object exec(Unit context, Continuation<? super List<SnapshotIndex>> continuation) {
                return RepositoryBridge.this.getSource().findByName(bucketId, continuation);
            }
        };
    }
}
