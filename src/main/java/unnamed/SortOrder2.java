package unnamed;

import java.io.File;
import java.util.Comparator;

/** The order a folder's texts are listed in: newest change first, or by name. */
public enum SortOrder2 {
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
}
