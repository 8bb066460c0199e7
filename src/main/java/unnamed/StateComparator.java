package unnamed;

/**
 * Compares chapter pairs by the file their preview loads from and by their modification time and
 * preview text. Each default method throws NullPointerException on a null argument.
 */
public interface StateComparator extends DiffCallback<FileEntry4> {
    default Object getChangePayload(FileEntry4 first, FileEntry4 second) {
        first.getClass();
        second.getClass();
        return "loader_changed";
    }

    default boolean areItemsTheSame(FileEntry4 first, FileEntry4 second) {
        first.getClass();
        second.getClass();
        if (!Objects2.areEqual(first.getFile(), second.getFile())) {
            return false;
        }
        return true;
    }

    /**
     * A null source name counts the same as an empty one. Lengths are compared first, and only
     * non-empty names are checked for equality.
     */
    default boolean areContentsTheSame(FileEntry4 first, FileEntry4 second) {
        int length;
        first.getClass();
        second.getClass();
        if (first.getLastModified() != second.getLastModified()) {
            return false;
        }
        CharSequence sequence = first.getContents();
        if (sequence != null) {
            length = sequence.length();
        } else {
            length = 0;
        }
        CharSequence sequence1 = second.getContents();
        if (length != (sequence1 != null ? sequence1.length() : 0)) {
            return false;
        }
        if (length > 0 && !Objects2.areEqual(first.getContents(), second.getContents())) {
            return false;
        }
        return true;
    }
}
