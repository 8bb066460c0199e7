/*
 * Contract for a source of files that can be refreshed, cleared and closed.
 */
package unnamed;

import java.io.File;
import java.util.List;

public interface StorageSource {
   boolean isEnabled();

   List<File> getFiles();

   BookLayoutMode getSettings();

   void clear();

   void refresh();

   void close();
}
