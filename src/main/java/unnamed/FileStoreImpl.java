/*
 * Reads files through FileInputStream and writes them by copying an input stream into a new
 * FileOutputStream.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileStoreImpl implements FileStore {
   @Override
   public InputStream openInputStream(File file) throws FileNotFoundException {
      return new FileInputStream(file);
   }

   @Override
   public void write(File file, InputStream input) {
      try {
         FileOutputStream outputStream = null;
         try {
            outputStream = new FileOutputStream(file);
            IoUtils.copy(input, outputStream);
         } finally {
            // Runs whether opening or copying fails or succeeds, so an opened file is always
            // closed.
            IoUtils.closeQuietly(outputStream);
         }
      } catch (Throwable throwable) {
         // Rethrows any failure, including a checked IOException, unchanged and undeclared, so
         // callers see the original exception type.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
