/*
 * Declares get and set access to a File, a refresh hook and an ImportSession store.
 */
package unnamed;

import java.io.File;

public interface FileHolder {
   
   void setFile(File file);
   
   void refresh();
   
   File getFile();
   
   ImportSession getStore();
}
