package unnamed;

import java.io.File;

import kotlin.coroutines.Continuation;

public final class FileConverter implements Converter4<FileSnapshot2, File> {
   @Override
   public Object convert(FileSnapshot2 snapshot, Continuation<? super File> continuation) {
      // The file is written before it is returned, and this never suspends.
      File file = new File(snapshot.getPath());
      String content = FileSnapshot2.transformContentDefaults$default(snapshot, false, 1, null);
      FileWriterFactory.instance.newTextWriter(file).write(content);
      return file;
   }
}
