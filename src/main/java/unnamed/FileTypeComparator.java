/*
 * Orders FileItems with directories first, then images, then every other type. Ties within a rank
 * go to a delegate comparator, which must be set through setDelegate first.
 */
package unnamed;

import java.util.Comparator;

public final class FileTypeComparator implements Comparator<FileItem> {
    public Comparator<FileItem> delegate;

    public final int typeRank(FileFilters type) {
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
    public int compare(FileItem left, FileItem right) {
        left.getClass();
        right.getClass();
        int leftRank = typeRank(left.getType());
        int rightRank = typeRank(right.getType());
        // Ranks decide across types, e.g. DIR (0) against IMG (1) never reaches the delegate; only
        // equal ranks call getDelegate, which fails when none is set.
        return leftRank != rightRank ? Objects2.compareValues(leftRank, rightRank) : this.getDelegate().compare(left, right);
    }

    public final Comparator<FileItem> getDelegate() {
        Comparator<FileItem> comparator = this.delegate;
        if (comparator != null) {
            return comparator;
        }
        Objects2.throwUninitializedProperty("comparator");
        return null;
    }

    public final void setDelegate( Comparator<FileItem> delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }
}
