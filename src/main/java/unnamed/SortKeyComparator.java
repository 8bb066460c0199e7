/*
 * Sorts storage items newest first by the time parsed from each name; the comparison is negated,
 * so the larger time comes earlier.
 */
package unnamed;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator<StorageItem> {

    public static final SortKeyComparator INSTANCE = new SortKeyComparator();

    @Override
    public int compare(StorageItem a, StorageItem b) {
        // A null item throws NullPointerException here.
        a.getClass();
        b.getClass();
        int order = KotlinStubsKt.compareLongs(BackupNames.parseBackupTime(a.getName()), BackupNames.parseBackupTime(b.getName()));
        return -order;
    }
}
