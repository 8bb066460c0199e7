/*
 * Contract for a store rooted at a directory, with path resolution, an order setter and lifecycle
 * hooks.
 */
package unnamed;

import java.io.File;
import java.util.List;

public interface FileStore2 {
   File getDirFile();

   File resolvePath(File dir);

   void setStorylineOrder(List<? extends Object> order);

   void onPrepare();

   void onSave();

   void onReset();

   void onRefresh();

   void onOpen();

   void onClose();

   /**
    * Default-argument helper: when bit 0 of mask is set, dir is replaced by getDirFile(); a
    * non-null marker always throws.
    */
   static File resolvePath$default(FileStore2 store, File dir, int mask, Object marker) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            dir = store.getDirFile();
         }

         return store.resolvePath(dir);
      } else {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStorylineOrder");
      }
   }
}
