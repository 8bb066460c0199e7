/*
 * Listener for file and item events; each callback defaults to doing nothing, so implementers
 * override only the ones they need.
 */
package unnamed;

import java.io.File;

public interface FileEventListener2 {
   default void onFileSelected(File file) {
   }

   default void onReset2() {
   }

   default void onItemChanged(int position, ItemObserver item) {
   }

   default void onCancel() {
   }

   default void onDismiss() {
   }

   default void onFileDeleted(File file) {
   }
}
