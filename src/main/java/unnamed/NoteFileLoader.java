/*
 * Loads a note file into NoteData. It reads the whole file as text with the charset taken from the
 * import config, and pairs that text with the file's formatted modification time and its title.
 */
package unnamed;

import java.io.File;
import java.nio.charset.Charset;
import kotlin.coroutines.Continuation;

public final class NoteFileLoader implements UseCase<File, NoteData> {
      @Override
      public Object exec(File file, Continuation<? super NoteData> continuation) {
      // The charset comes from config on every call, so a changed import setting applies to the
      // next load.
      Charset charset = MmkvConfigStore.getImportValue().getHandle().createHandle();
      // The entire file is read into memory as a single CharSequence.
      CharSequence content = TextStreams.readText(FileFactory.instance.newAssetFile(file).openReader(charset), null, 0, 3, null);
      return new NoteData(
              file,
              TimeFormatter.formatDateTime(file.lastModified(), FormatStyle.NOTE_BOARD_LIST),
              FileUtils3.getTitle(file),
              content.toString()
      );
   }
}
