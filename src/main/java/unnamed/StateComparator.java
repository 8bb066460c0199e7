package unnamed;

/**
 * Compares ItemPresenter pairs by loader and by source id and name. Each default method throws
 * NullPointerException on a null argument.
 */
public interface StateComparator extends ItemCallback<ItemPresenter> {
    default String describeLoaderChange(ItemPresenter first, ItemPresenter second) {
        first.getClass();
        second.getClass();
        return "loader_changed";
    }

    default boolean hasSameLoader(ItemPresenter first, ItemPresenter second) {
        first.getClass();
        second.getClass();
        if (!Objects2.areEqual(first.getLoader(), second.getLoader())) {
            return false;
        }
        return true;
    }

    /**
     * A null source name counts the same as an empty one. Lengths are compared first, and only
     * non-empty names are checked for equality.
     */
    default boolean hasSameSource(ItemPresenter first, ItemPresenter second) {
        int length;
        first.getClass();
        second.getClass();
        if (first.getSourceId() != second.getSourceId()) {
            return false;
        }
        CharSequence sequence = first.getSourceName();
        if (sequence != null) {
            length = sequence.length();
        } else {
            length = 0;
        }
        CharSequence sequence1 = second.getSourceName();
        if (length != (sequence1 != null ? sequence1.length() : 0)) {
            return false;
        }
        if (length > 0 && !Objects2.areEqual(first.getSourceName(), second.getSourceName())) {
            return false;
        }
        return true;
    }
}
