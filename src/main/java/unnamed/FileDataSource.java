/*
 * Holds a file's items and sorts them on demand: getItems re-sorts the shared list in place only
 * when the current snapshot differs from the one it last sorted for. The comparator is a
 * FileTypeComparator created on first use, whose delegate is swapped to match the snapshot; the
 * lazy uses LazyThreadSafetyMode.NONE, which does no locking.
 */
package unnamed;

import java.io.File;
import java.util.List;
import kotlin.LazyThreadSafetyMode;

public final class FileDataSource extends NamedCounter {
    public final File file;
    public final List<FileItem> items;
    public FileSnapshot currentSnapshot;
    public final Lazy lazyState = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, FileDataSource::createState);
    public FileSnapshot lastSnapshot;

    public final boolean isEmpty() {
        return items.isEmpty();
    }

    public static FileTypeComparator createState() {
        return new FileTypeComparator();
    }

    public FileDataSource(File file, List<FileItem> items, FileSnapshot snapshot) {
        super(null, 1, null);
        if (file == null) {
            throw new NullPointerException("file");
        }
        if (items == null) {
            throw new NullPointerException("items");
        }
        if (snapshot == null) {
            throw new NullPointerException("snapshot");
        }
        this.file = file;
        this.items = items;
        this.currentSnapshot = snapshot;
    }

    /**
     * Set the current snapshot
     */
    public final void setCurrentSnapshot(FileSnapshot snapshot) {
        if (snapshot == null) {
            throw new NullPointerException("snapshot");
        }
        this.currentSnapshot = snapshot;
    }

    /**
     * Get sorted items based on current snapshot
     */
    public final List<FileItem> getItems() {
        var snapshot = currentSnapshot;
        // Compared by reference: a distinct but equal snapshot still triggers a re-sort, and
        // setting the same snapshot again does not. lastSnapshot starts null, so the first call
        // always sorts.
        if (lastSnapshot != snapshot) {
            this.getState().setDelegate(SnapshotComparators.comparatorFor(snapshot));
            // The returned list is this.items itself, so sorting reorders the list given to the
            // constructor.
            ListSorter.sort(this.items, this.getState());
            lastSnapshot = snapshot;
        }

        return this.items;
    }

    public final FileTypeComparator getState() {
        return (FileTypeComparator) this.lazyState.getValue();
    }

    public final File getFile() {
        return file;
    }
}
