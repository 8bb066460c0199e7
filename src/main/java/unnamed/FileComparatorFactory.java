package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * The kind of a sort option: it gives the option's label, as TextSource2.getLine asks for it, and
 * the order of the files it sorts (FileSortKt).
 */
public interface FileComparatorFactory {
    /** The label for the option; color is the list's colour for it, reversed its direction. */
    CharSequence get(int color, boolean reversed);

    /** The order of files under this option; dir is the folder they lie in, or null for their own. */
    Comparator<File> createComparator(boolean reversed, File dir);
}
