package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The order a folder's texts are listed in: newest change first, or by name. The files toolbar's
 * sort choice lists the orders, each labelled by its own name.
 */
public enum SortOrder2 implements TextSource2, FileComparatorFactory {
    LAST_MOD_DESC,
    NAME_ASC;

    /** Orders files the way this mode lists them. */
    public final Comparator<File> getComparator() {
        switch (this) {
            case LAST_MOD_DESC:
                return (a, b) -> Long.compare(b.lastModified(), a.lastModified());
            default:
                return (a, b) -> a.getName().compareToIgnoreCase(b.getName());
        }
    }

    /** The orders the sort choice offers, in the order it lists them. */
    public static List<SortOrder2> getDefaults() {
        return Arrays.asList(values());
    }

    /** The files in this order; the folder they lie in does not matter to it. */
    @Override
    public Comparator<File> createComparator(boolean reversed, File dir) {
        return getComparator();
    }

    /** Newest change first runs against the time's natural order. */
    @Override
    public boolean isReversed() {
        return this == LAST_MOD_DESC;
    }

    @Override
    public FileComparatorFactory getLayout() {
        return this;
    }

    /** The order's label; the colour the list passes is left to the popup's own text colour. */
    @Override
    public CharSequence get(int color, boolean reversed) {
        return Strings3.formatInt(this == LAST_MOD_DESC ? StringIds.sortByModified : StringIds.sortByName);
    }
}
