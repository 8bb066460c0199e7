/*
 * Compares two list items for identity and for equal contents; the change payload defaults to
 * null.
 */
package unnamed;

public interface DiffItemCallback<T> extends DiffCallback<T> {
    boolean areContentsTheSame(T t1, T t2);

    boolean areItemsTheSame(T t1, T t2);

    default Object getChangePayload(T oldItem, T newItem) {
        return null;
    }
}
