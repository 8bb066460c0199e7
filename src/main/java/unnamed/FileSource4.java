/*
 * Exposes a local java.io.File as a storage source. Each operation returns a use case that wraps a
 * file-specific worker through TaskExtKt2.simplify, so no file work happens until the caller runs
 * it. Only File links are accepted. saveState and restoreFrom pass a File through a Bundle under
 * the key "file" so that restoreFrom can rebuild a copy.
 */
package unnamed;

import android.os.Bundle;

import java.io.File;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FileSource4 implements ItemFilter {

    public static final Factory Factory = new Factory(null);

    public final File file;

    public FileSource4(File rootFile) {
        this.file = rootFile;
    }

    @Override
    public boolean acceptsEntry(StorageItem storageItem) {
        return ItemFilter.super.acceptsEntry(storageItem);
    }

    @Override
    public boolean accepts(Object link) {
        return link instanceof File;
    }

    @Override
    public ConstantSuspendFunction<TaskResult2> createTask() {
        // Wraps a ready-made result that holds the canonical path and the root file, so this task
        // completes without doing any work.
        return UseCase.DEFAULT.constant(new TaskResult2(null, FileUtils2.canonicalPath(this.file), this.file, 1, null));
    }

    @Override
    public UseCase<Unit, File> copyTo(StorageItem item,
                                      File target) {
        // Assumes the item came from this source; a source that is not a File throws
        // ClassCastException here.
        final File serverEntry = (File) item.getSource();

        return TaskExtKt2.simplify(new FileCopyFetcher(), new FileCopyFetcher.CopyParams(serverEntry, target));
    }

    @Override
    public UseCase<Unit, File> restoreFrom(Bundle savedState,
                                           File target) {
        final File item = BundleReader.getSerializable(savedState, "file", File.class);

        // Null means the bundle holds no file under that key, so no copy can be rebuilt.
        if (item == null) {
            return null;
        } else {
            return TaskExtKt2.simplify(new FileCopyFetcher(),
                            new FileCopyFetcher.CopyParams(item, target));
        }
    }

    @Override
    public UseCase<Unit, List<StorageItem>> list() {
        return TaskExtKt2.simplify(new FileEntryLister(), this.file);
    }

    @Override
    public UseCase<Unit, Unit> delete(StorageItem item) {
        return TaskExtKt2.simplify(new FileDeleter(), item);
    }

    @Override
    public UseCase<Unit, Unit> moveTo(File target) {
        // When FileUtils2.isInside holds for target and the root, the move returns Unit at once
        // without touching disk; otherwise a FileCopyFunction built on the root runs against
        // target.
        return (UseCase) (FileUtils2.isInside(target, this.file, true)
                ? UseCase.DEFAULT.constant(Unit.INSTANCE) :
                TaskExtKt2.simplify(new FileCopyFunction(this.file), target));
    }

    // Stores the source in the bundle when it is a file
    @Override
    public boolean saveState(Bundle outState,
                             Object source) {
        File it = null;
        if (source instanceof File) {
            it = (File) source;
        }

        if (it == null) {
            return false;
        } else {
            outState.putSerializable("file", it);
            return true;
        }
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public Factory() {
        }
    }
}
