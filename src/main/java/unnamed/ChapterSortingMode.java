package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * How the chapters of a volume are sorted: NAME_ASC (by name, ascending), the default, MANUALLY
 * (the order the user stored by dragging), or by the number in the chapter's title, ascending or
 * descending. The book screen's sort popup lists them, each labelled by its own name.
 */
public enum ChapterSortingMode implements TextSource2, FileComparatorFactory {
    NAME_ASC,
    MANUALLY,
    CHAPTER_NUM_ASC,
    CHAPTER_NUM_DESC;

    /** The orders the sort popup offers, in the order it lists them. */
    public static List<ChapterSortingMode> getDefault() {
        return Arrays.asList(values());
    }

    @Override
    public boolean isReversed() {
        return this == CHAPTER_NUM_DESC;
    }

    @Override
    public FileComparatorFactory getLayout() {
        return this;
    }

    /** The chapters' order under this mode (BookFileLister.chapterOrder), in dir or their own folder. */
    @Override
    public Comparator<File> createComparator(boolean reversed, File dir) {
        return BookFileLister.Companion.chapterOrder(this, file -> dir != null ? dir : file.getParentFile(), file -> file);
    }

    /** The order's label; the colour the list passes is left to the popup's own text colour. */
    @Override
    public CharSequence get(int color, boolean reversed) {
        switch (this) {
            case MANUALLY:
                return Strings3.formatInt(StringIds.sortManually);
            case CHAPTER_NUM_ASC:
                return Strings3.formatInt(StringIds.sortByChapterNumAsc);
            case CHAPTER_NUM_DESC:
                return Strings3.formatInt(StringIds.sortByChapterNumDesc);
            default:
                return Strings3.formatInt(StringIds.sortByName);
        }
    }

    /** The order's label, as the reorder warning names the order to switch to. */
    @Override
    public String toString() {
        return get(0, false).toString();
    }
}
