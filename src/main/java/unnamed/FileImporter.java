/*
 * Uploads a local file into a remote folder, naming the remote file after the local one and
 * overwriting any existing copy there.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;

public final class FileImporter {
   public static final FileImporter INSTANCE = new FileImporter();

   public final void importFile(DropboxClient client, String folderPath, File file) {
      try {
         String fileName = file.getName();
         String remotePath = PathUtilsKt.joinPath(folderPath, fileName);
         FileInputStream stream = new FileInputStream(file);

         try {
            DeletedResult result = client.files().upload(remotePath).withMode(UploadWriteMode.OVERWRITE).uploadStream(stream);
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseableUtils.closeAndSuppress(stream, e);
            }
         }

         CloseableUtils.closeAndSuppress(stream, null);
      } catch (Throwable undeclared) {
         // Covers open, upload and close errors alike; checked exceptions leave unchanged even
         // though no throws clause is declared.
         throw rethrow(undeclared);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
