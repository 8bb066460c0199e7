/*
 * Callback for a change to a reference-counted item, with an int code giving the reason.
 */
package unnamed;

public interface ItemChangeListener {
    void onItemChanged(AbstractRefCountedPointer<?> item, int reason);
}
