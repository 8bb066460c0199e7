/*
 * Lists the text files under a directory, sorted by the configured note sort mode and cached
 * between calls, and creates numbered note files there. getFiles serves the cache or calls
 * loadFiles, and source records the sort order behind the cached list. findLatestFile rescans
 * through getFiles, finds the highest number after the configured prefix, and either returns that
 * file or asks createNewFile for the next free name.
 */
package unnamed;

import java.io.File;
import java.util.List;
import java.util.Locale;
import core.writer.util.file.FileType;
import kotlin.collections.CollectionsKt;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class NumberedFileManager {
   public final File directory;
   public SortOrder2 source;
   public List<File> cachedFiles;

   public NumberedFileManager(File directory) {
      super();
      this.directory = directory;
   }

   // Bridge for the default value of the reload flag.
   public static List getFilesDefault(NumberedFileManager manager, boolean reload, int mask,
         Object unused) {
      // When bit 0 of mask is set, the caller omitted reload, so false is used whatever value was
      // passed.
      if ((mask & 1) != 0) {
         reload = false;
      }

      return manager.getFiles(reload);
   }

   public final List<File> getFiles(boolean reload) {
      // The cache is reused only when reload is false and the cached list is non-null and
      // non-empty. An empty list is therefore reloaded on every call.
      if ((!reload ? this.cachedFiles : null) != null) {
         if (this.cachedFiles == null) {
            Objects2.throwUninitialized("loaded");
         }

         if (!this.cachedFiles.isEmpty()) {
            if (this.cachedFiles == null) {
               Objects2.throwUninitialized("loaded");
            }

            return this.cachedFiles;
         }
      }

      // The sort order is read from configuration on each reload, so a changed setting applies
      // from the next reload.
      SortOrder2 sortOrder = MmkvConfigStore.getConstValue().getNoteSortingMode2();
      this.cachedFiles = this.loadFiles(sortOrder);
      this.source = sortOrder;
      if (this.cachedFiles == null) {
         Objects2.throwUninitialized("loaded");
      }

      return this.cachedFiles;
   }

   public final List<File> loadFiles(SortOrder2 sortOrder) {
      // onEnter returning false keeps the walk from descending into hidden directories. The filter
      // then keeps only the visited entries that FileType.TXT accepts.
      List<File> files = SequencesKt.toMutableList(SequencesKt.filter(
            FilesKt.walk(this.directory, FileWalkDirection.TOP_DOWN).onEnter(NumberedFileManager::isVisible),
            NumberedFileManager::isTextFile));
      CollectionsKt.sortWith(files, sortOrder.getComparator());
      return files;
   }

   public static boolean isVisible(File file) {
      return !file.isHidden();
   }

   public static boolean isTextFile(File file) {
      return FileType.TXT.accept(file);
   }

   // Picks the first free "<prefix><number><extension>" name, starting at the given number.
   public final File createNewFile(int number, String prefix) {
      String extension = MmkvConfigStore.getThrowValue().getTextExtMode().getExtension();

      File file;
      do {
         String name = prefix + number;
         // Lowercasing with Locale.ROOT keeps the result independent of the device locale. A
         // missing leading dot is added, so "TXT" becomes ".txt".
         String suffix = extension.toLowerCase(Locale.ROOT);
         if (!StringsKt.startsWith(suffix, ".", false)) {
            suffix = "." + suffix;
         }

         if (!StringsKt.endsWith(name, suffix, false)) {
            name = (new StringBuilder(name)).append(suffix).toString();
         }

         // The number is incremented after the name is built, so each retry uses the next number.
         // For example, with prefix "Note", number 3 and extension ".txt", "Note3.txt" is tried
         // first, then "Note4.txt" if the first exists.
         ++number;
         file = new File(this.directory, name);
      } while(file.exists());

      FileUtils.ensureFile(file, false, 1, null);
      return file;
   }

   // Reuses the highest-numbered file if it is still empty, otherwise creates the next one.
   public final File findLatestFile() {
      String prefix = MmkvConfigStore.getConstValue().getNotePrefixNonNull();
      File latestFile = null;
      Integer latestNumber = null;
      // Rescans the directory so files created by earlier calls are seen, and createNewFile still
      // skips any name already on disk.
      for (File file : this.getFiles(true)) {
         String name = FilesKt.getNameWithoutExtension(file);
         if (StringsKt.startsWith(name, prefix, false)) {
            Integer number = StringsKt.toIntOrNull(name.substring(prefix.length()));
            if (number != null) {
               int value = number;
               // Only a strictly smaller number is skipped. Among names that parse to the same
               // number, such as "Note2" and "Note02", the later one in sort order wins.
               if (latestNumber != null && value < latestNumber.intValue()) {
                  continue;
               }

               latestFile = file;
               latestNumber = number;
            }
         }
      }

      // Example: with Note1 and Note3 present, an empty Note3 is returned as is; otherwise
      // createNewFile starts at 4. With no numbered file, numbering starts at 1.
      if (latestFile != null && latestFile.length() == 0L) {
         return latestFile;
      }

      if (latestNumber != null) {
         return this.createNewFile(latestNumber.intValue() + 1, prefix);
      }

      return this.createNewFile(1, prefix);
   }
}
