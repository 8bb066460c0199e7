/*
 * Use case that copies the files in Params into an array and passes them to
 * FileFactory.newZipFiles. It returns whatever newSource produces for the params folder.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class FileListFetcher implements UseCase<FileListFetcher.Params, File[]> {

   @Override
   public Object invoke(Params params, Continuation<? super File[]> continuation) {
      FileFactory factory = FileFactory.instance;
      File[] files = params.getFiles().toArray(new File[0]);
      return factory.newZipFiles(Arrays.copyOf(files, files.length)).newSource(params.getFolder());
   }

   public static final class Params {
      public final File folder;
      public final List<File> files;

      public Params(File folder, List<? extends File> files) {
         this.folder = folder;
         // The caller's list is kept by reference, not copied, so later changes to it show up in
         // getFiles.
         this.files = (List<File>) files;
      }

      public final File getFolder() {
         return this.folder;
      }

      public final List<File> getFiles() {
         return this.files;
      }
   }
}
