package unnamed;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Repository over the edit_record table: the place last edited in each file.
 */
public final class SnapshotRepository {
    /** How many of the last edited files a list of them shows. */
    public static final int RECENT_LIMIT = 50;

    public final ContactStore dao;

    public SnapshotRepository(ContactStore dao) {
        this.dao = dao;
    }

    public final ContactStore getDao() {
        return this.dao;
    }

    /**
     * The record of the file at this canonical path, or null; read when the task runs.
     */
    public final UseCase<Unit, EditRecord> findByPath(String path) {
        return new UseCase<Unit, EditRecord>() {
            @Override
            public Object exec(Unit context, Continuation<? super EditRecord> continuation) {
                return SnapshotRepository.this.dao.findByName(path, continuation);
            }
        };
    }

    /**
     * The record of the book's file edited last, or null; read when the task runs.
     */
    public final UseCase<Unit, EditRecord> findByBook(FileRef book) {
        return new UseCase<Unit, EditRecord>() {
            @Override
            public Object exec(Unit context, Continuation<? super EditRecord> continuation) {
                return SnapshotRepository.this.dao.findByKey(FileUtils.getCanonicalPathOf(book.getRoot()) + File.separator + "%", continuation);
            }
        };
    }

    /**
     * The last edited files, newest first, at most limit of them.
     */
    public final UseCase<Unit, List<EditRecord>> getRecent(int limit) {
        return new UseCase<Unit, List<EditRecord>>() {
            @Override
            public Object exec(Unit context, Continuation<? super List<EditRecord>> continuation) {
                return SnapshotRepository.this.dao.listPage(limit, continuation);
            }
        };
    }

    /**
     * Records textIndex as the place last edited in file, at the time the task runs; a file's
     * earlier record is replaced.
     */
    public final UseCase<Unit, Unit> insertSnapshot(File file, int textIndex) {
        return new UseCase<Unit, Unit>() {
            @Override
            public Object exec(Unit context, Continuation<? super Unit> continuation) {
                EditRecord record = new EditRecord(FileUtils.getCanonicalPathOf(file), textIndex, System.currentTimeMillis());
                return SnapshotRepository.this.dao.save(record, continuation);
            }
        };
    }

    public final UseCase<Unit, Unit> insertRecords(List<EditRecord> records) {
        return new UseCase<Unit, Unit>() {
            @Override
            public Object exec(Unit context, Continuation<? super Unit> continuation) {
                return SnapshotRepository.this.dao.saveAll(records, continuation);
            }
        };
    }
}
