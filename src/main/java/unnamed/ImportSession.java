/*
 * Holds the files of one folder and sorts them only when needed. setPending records the SortOrder2
 * that is wanted, and getItems sorts the list in place only when that order differs from the last
 * one applied. The comparator wrapper is created on first use and reused, with its inner
 * comparator replaced on each new sort.
 */
package unnamed;

import java.io.File;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class ImportSession extends BaseSession {
    public SortOrder2 lastSeen;
    public final File folder;
    public final List<FileData> items;
    public SortOrder2 pending;
    public final kotlin.Lazy<FileItemComparator> lazyTracker;

    public ImportSession(File folder, List<FileData> items, SortOrder2 pending) {
                this.folder = folder;
        this.items = items;
        this.pending = pending;
        Function0<FileItemComparator> trackerFactory = ImportSession::createTracker;
        this.lazyTracker = LazyFactory.lazy(LazyThreadSafetyMode.NONE, trackerFactory);
    }

    public static FileItemComparator createTracker() {
        return new FileItemComparator();
    }

    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    public final void setPending(SortOrder2 order) {
        this.pending = order;
    }

    public final List<FileData> getItems() {
        SortOrder2 order = this.pending;
        // This compares references. lastSeen starts as null, so the first call always sorts, and
        // pending must not be null because its comparator is read.
        if (this.lastSeen != order) {
            this.getTracker().setComparator(java.util.Comparator.comparing(FileData::getFile, order.getComparator()));
            // Sorts the list the constructor was given, in place, so any other reference to that
            // list also sees the new order.
            CollectionsKt.sortWith(this.items, this.getTracker());
            this.lastSeen = order;
        }

        return this.items;
    }

    public final File getFolder() {
        return this.folder;
    }

    public final FileItemComparator getTracker() {
        return this.lazyTracker.getValue();
    }

}
