/*
 * Diff rules for Book lists. Items match when their states are equal and, if the implementer
 * reports isLoaderChanged, when their loader is the same object. Contents match when the files are
 * equal. A state change yields payload 1, a loader change yields "loader_changed", and anything
 * else falls back to the default payload.
 */
package unnamed;

public interface ConfigComparator extends DiffCallback<Book> {
    Sentinel sentinel = Sentinel.INSTANCE;

    default boolean areContentsTheSame(Book oldItem, Book newItem) {
        return KotlinStubsKt.objectsEqual(oldItem.getFile(), newItem.getFile());
    }

    default boolean areItemsTheSame(Book oldItem, Book newItem) {
        if (oldItem.getState() != newItem.getState())
            return false;
        return !isLoaderChanged() || oldItem.getLoader() == newItem.getLoader();
    }

    default Object getChangePayload(Book oldItem, Book newItem) {
        if (oldItem.getState() != newItem.getState())
            return 1;
        if (isLoaderChanged() && oldItem.getLoader() != newItem.getLoader())
            return "loader_changed";
        return DiffCallback.super.getChangePayload(oldItem, newItem);
    }

    boolean isLoaderChanged();

    final class Sentinel {
        public static final Sentinel INSTANCE = new Sentinel();
    }
}
