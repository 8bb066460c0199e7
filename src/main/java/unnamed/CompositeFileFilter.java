/*
 * Combines FileFilters into one filter that checks them in array order; the array passed in is
 * stored as is, not copied.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class CompositeFileFilter implements FileFilter {
   public final FileFilter[] filters;

   public CompositeFileFilter(FileFilter... filters) {
      this.filters = filters;
   }

   @Override
   public boolean accept(File file) {
      FileFilter[] filters = this.filters;
      int count = filters.length;
      FileFilter rejecting = null;

      // accepted only when every filter accepts the file
      for (int i = 0; i < count; ++i) {
         FileFilter filter = filters[i];
         if (!filter.accept(file)) {
            rejecting = filter;
            // Stopping at the first rejection means later filters are never called for this file.
            break;
         }
      }

      // With an empty array nothing rejects, so every file is accepted.
      return rejecting == null;
   }
}
