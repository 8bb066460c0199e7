/*
 * Tests old and new items for identity and equal content; payload defaults to null.
 */
package unnamed;

public interface DiffCallback<T> {

    boolean areItemsTheSame(T oldItem, T newItem);

    boolean areContentsTheSame(T oldItem, T newItem);

    default Object getChangePayload(T oldItem, T newItem) {
        return null;
    }
}
