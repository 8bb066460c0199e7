/*
 * Finds a file path not yet in use by repeated renaming. A nonexistent file is returned as is;
 * otherwise its canonical path goes through mapBase (mapStem for the resolveNew pair) and the
 * result is checked again. Each pair of default methods calls back and forth, so it stops only
 * once a mapped path does not exist.
 */
package unnamed;

import java.io.File;

public interface UniqueFileResolver {
   String mapBase(String name);

   String mapStem(String name);

   default File resolveUniqueFile(File file) {
      File result;
      if (!file.exists()) {
         result = file;
      } else {
         String canonicalPath = FileUtils.getCanonicalPathOf(file);
         result = this.resolveUniquePath(this.mapBase(canonicalPath));
      }

      return result;
   }

   default File resolveUniquePath(String path) {
      return this.resolveUniqueFile(new File(path));
   }

   default File resolveNewFile(File file) {
      File result;
      if (!file.exists()) {
         result = file;
      } else {
         String canonicalPath = FileUtils.getCanonicalPathOf(file);
         result = this.resolveNewPath(this.mapStem(canonicalPath));
      }

      return result;
   }

   default File resolveNewPath(String path) {
      return this.resolveNewFile(new File(path));
   }
}
