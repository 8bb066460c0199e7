/*
 * Sorts file entries by a type rank first: directories, then images, then all other types. Entries
 * of equal rank are ordered by the comparator set through setComparator, which must be set before
 * two same-rank entries are compared.
 */
package unnamed;

import core.writer.util.file.FileType;
import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class FileItemComparator implements Comparator<FileData> {

    public Comparator<FileData> comparator;

    /**
     * DIR maps to 0, IMG to 1 and any other type to 2, so a directory always sorts before an image
     * and an image before a text file.
     */
    public final int typeRank(FileType type) {
        switch (type) {
            case DIR:
                return 0;
            case IMG:
                return 1;
            default:
                return 2;
        }
    }

    @Override
    public int compare(FileData a, FileData b) {
        int typeRankA = typeRank(a.getType());
        int typeRankB = typeRank(b.getType());
        if (typeRankA != typeRankB) {
            // The result only needs the right sign; ranks 0 and 2 give a negative value, which
            // places the directory first.
            return Intrinsics.compare(typeRankA, typeRankB);
        }
        return getComparator().compare(a, b);
    }

    /**
     * setComparator must be called before a tie is compared. Otherwise Intrinsics.throwUninitializedPropertyAccessException gets
     * "comparator" and null is returned.
     */
    public final Comparator<FileData> getComparator() {
        Comparator<FileData> comparator = this.comparator;
        if (comparator != null) {
            return comparator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("comparator");
        return null;
    }

    public final void setComparator(Comparator<FileData> comparator) {
        this.comparator = comparator;
    }
}
