package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The order of the books list; LAST_MOD_DESC puts the last modified first, MANUALLY keeps the
 * order the user stored by dragging. The book page's sort popup lists them, each labelled by its
 * own name.
 */
public enum ManualSortingMode implements TextSource2, FileComparatorFactory {
    LAST_MOD_DESC(true),
    LAST_MOD_ASC(false),
    NAME_ASC(false),
    NAME_DESC(true),
    MANUALLY(false);

    private final boolean reversed;

    ManualSortingMode(boolean reversed) {
        this.reversed = reversed;
    }

    /** The orders the sort popup offers, in the order it lists them. */
    public static List<ManualSortingMode> getDefault() {
        return Arrays.asList(values());
    }

    /** Whether the order runs from the largest name or the newest change down. */
    public boolean isReversed() {
        return reversed;
    }

    @Override
    public FileComparatorFactory getLayout() {
        return this;
    }

    /** The order's label; the colour the list passes is left to the popup's own text colour. */
    @Override
    public CharSequence get(int color, boolean reversed) {
        switch (this) {
            case LAST_MOD_DESC:
                return Strings3.formatInt(StringIds.sortByModified);
            case LAST_MOD_ASC:
                return Strings3.formatInt(StringIds.sortByModifiedAsc);
            case NAME_DESC:
                return Strings3.formatInt(StringIds.sortByNameDesc);
            case MANUALLY:
                return Strings3.formatInt(StringIds.sortManually);
            default:
                return Strings3.formatInt(StringIds.sortByName);
        }
    }

    /**
     * Files by their names or their last change, or under MANUALLY by their place in the stored
     * order of their folder (ParentDirWeigher).
     */
    @Override
    public Comparator<File> createComparator(boolean reversed, File dir) {
        Comparator<File> comparator;
        switch (this) {
            case MANUALLY:
                return new ParentDirWeigher();
            case LAST_MOD_DESC:
            case LAST_MOD_ASC:
                comparator = (a, b) -> Long.compare(a.lastModified(), b.lastModified());
                break;
            default:
                NumericStringComparator names = new NumericStringComparator();
                comparator = (a, b) -> names.compare(a.getName(), b.getName());
        }
        return reversed ? comparator.reversed() : comparator;
    }
}
