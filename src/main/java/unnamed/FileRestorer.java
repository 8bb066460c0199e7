/*
 * Restores a trashed file, described by a Scrap, into the directory named by the scrap's path.
 * exec first tries the split-archive writer; if that yields no existing file, it copies everything
 * from the zip archive instead. The conflict strategy is set on whichever writer is used. The
 * result is returned directly, without using the continuation.
 */
package unnamed;

import android.util.Log;

import java.io.File;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;

public final class FileRestorer implements UseCase<FileRestorer.RestoreParams, File> {

    public static final class RestoreParams {
        public final Scrap scrap;
        public final DeleteMode conflictStrategy;

        public RestoreParams(Scrap scrap, DeleteMode conflictStrategy) {
            this.scrap = scrap;
            this.conflictStrategy = conflictStrategy;
        }

        public final Scrap getScrap() {
            return scrap;
        }

        public final DeleteMode getConflictStrategy() {
            return conflictStrategy;
        }

        @Override
        public String toString() {
            return "Params(scrap=" + scrap + ", conflictStrategy=" + conflictStrategy + ")";
        }

        @Override
        public int hashCode() {
            // Uses the same two fields as equals, so parameter objects that are equal also hash
            // alike.
            return (scrap.hashCode() * 31) + conflictStrategy.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RestoreParams)) {
                return false;
            }
            RestoreParams that = (RestoreParams) other;
            if (!Objects2.areEqual(scrap, that.scrap)) {
                return false;
            }
            // The strategy is compared by reference, while the scrap is compared through
            // Objects2.areEqual.
            return conflictStrategy == that.conflictStrategy;
        }
    }

    @Override
    public Object exec(RestoreParams restoreParams, Continuation<? super File> continuation) {
        File[] targets = new File[1];
        // The same File is the writer target and, on the fallback path, the copy destination.
        File parentDir = targets[0] = new File(restoreParams.getScrap().getPath());
        File outputFile = null;
        SplitArchiveProcessor archiveWriter = FileWriterFactory.instance.openSplitArchive(restoreParams.getScrap().getFile());
        archiveWriter.setMode(restoreParams.getConflictStrategy());
        File[] restoredFiles = new File[] {archiveWriter.newDocumentWriter(targets[0])};
        if (restoredFiles != null) {
            outputFile = ArraysKt.firstOrNull(restoredFiles);
        }
        if (outputFile != null && outputFile.exists()) {
            // The bin record is dropped on both success paths, never on failure.
            RecycleBin.INSTANCE.removeTrash(restoreParams.getScrap().getFile().getName());
            return outputFile;
        }
        // Fall back to copying the file when restoring from the archive produced nothing
        FileCopyOperation copyOp = FileWriterFactory.instance.openZipArchive(restoreParams.getScrap().getFile());
        copyOp.setMode(restoreParams.getConflictStrategy());
        // Only the first copied file is returned; any further entries in the array are ignored.
        File[] copiedFiles = copyOp.copyAll(parentDir);
        File copiedFile = ArraysKt.firstOrNull(copiedFiles);
        if (copiedFile == null || !copiedFile.exists()) {
            Log.w("FileRestorer", "Failed to restore file " + restoreParams.getScrap().getFile());
            // Returning null leaves the recycle-bin record and the archive in place.
            return null;
        }
        RecycleBin.INSTANCE.removeTrash(restoreParams.getScrap().getFile().getName());
        // Only the fallback path clears the archive after a successful copy; the direct restore
        // path above does not.
        FileWriterFactory.instance.openAppendArchive(restoreParams.getScrap().getFile()).deleteAll();
        return copiedFile;
    }
}
