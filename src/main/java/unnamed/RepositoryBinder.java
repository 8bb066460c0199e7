/*
 * Wraps a SnapshotSearcher in UseCase objects, so callers get one task per query instead of
 * calling the repository directly. Lookups by path, by name and for all items hand the coroutine
 * continuation to the repository's suspending methods, and they query again on every execute call.
 * The save, directory count, file list and search variants fix their argument into a task through
 * TaskExtKt2.simplify. Nothing runs until a returned UseCase is executed.
 */
package unnamed;

import java.io.File;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RepositoryBinder {
    public final SnapshotSearcher repository;

    public RepositoryBinder(SnapshotSearcher repository) {
        this.repository = repository;
    }

    public final SnapshotSearcher getRepository() {
        return this.repository;
    }

    public final UseCase<Unit, FileSnapshot2> loadItem(String path) {
        return new UseCase<Unit, FileSnapshot2>() {
            @Override
            public Object execute(Unit unit, Continuation<? super FileSnapshot2> continuation) {
                // Passes back, unchanged, either the repository's result or its suspension marker.
                return RepositoryBinder.this.getRepository().findByPath(path, continuation);
            }
        };
    }

    public final UseCase<Unit, SaveResult> loadList(SnapshotBatch result) {
        // simplify binds result as the task's input, which gives a UseCase that takes Unit.
        return TaskExtKt2.simplify(new SaveSnapshotTask(this.repository), result);
    }

    public final UseCase<Unit, DirInfo> loadFileInfo(File root) {
        return TaskExtKt2.simplify(new DirCountTask(this.repository), root);
    }

    public final UseCase<Unit, List<FileEntry>> loadFiles(File root, FileListTask.Query query) {
        return TaskExtKt2.simplify(new FileListTask(this.repository, query), root);
    }

    public final UseCase<Unit, List<SnapshotItem>> getAllItems() {
        return new UseCase<Unit, List<SnapshotItem>>() {
            @Override
            public Object execute(Unit unit, Continuation<? super List<SnapshotItem>> continuation) {
                return RepositoryBinder.this.getRepository().getAll(continuation);
            }
        };
    }

    public final UseCase<Unit, List<SnapshotItem>> loadItems(String path) {
        return new UseCase<Unit, List<SnapshotItem>>() {
            @Override
            public Object execute(Unit unit, Continuation<? super List<SnapshotItem>> continuation) {
                // The string named path is passed to findByName, not to findByPath.
                return RepositoryBinder.this.getRepository().findByName(path, continuation);
            }
        };
    }

    public final UseCase<Unit, List<FileSnapshot2>> loadState(FileSearchTask.SearchParams params) {
        return TaskExtKt2.simplify(new FileSearchTask(this.repository), params);
    }

}
