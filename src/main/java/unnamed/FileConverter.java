/*
 * Writes a snapshot's content(true) text to a File at its path and returns that File without
 * suspending.
 */
package unnamed;

import java.io.File;

import kotlin.coroutines.Continuation;

public final class FileConverter implements UseCase<FileSnapshot2, File> {
   @Override
   public Object exec(FileSnapshot2 snapshot, Continuation<? super File> continuation) {
      File file = new File(snapshot.getPath());
      String content = snapshot.content(true);
      FileWriterFactory.instance.newTextWriter(file).write(content);
      return file;
   }
}
