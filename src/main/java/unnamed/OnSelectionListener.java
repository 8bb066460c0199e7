/*
 * Callback for selection changes; onReset is optional and does nothing by default.
 */
package unnamed;

/**
 * Listener for selection changes.
 */
public abstract interface OnSelectionListener {
   public void onSelectionChanged(ImportSession item, boolean isNewSelection);

   public default void onReset() {
   }
}
