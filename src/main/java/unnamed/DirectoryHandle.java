/*
 * Wraps a File and copies its contents into a target by extracting it as a zip through
 * ZipFileReader.
 */
package unnamed;

import java.io.File;

public final class DirectoryHandle {
   public final File directory;

   public DirectoryHandle(File directory) {
      super();
      this.directory = directory;
   }

   public final void copyInto(File target) {
      (new ZipFileReader(this.directory)).extract(target);
   }
}
