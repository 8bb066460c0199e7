/*
 * Callback that receives the clicked item as its result.
 */
package unnamed;

public interface ClickListener {
        void onResult(ClickedItem item);
}
