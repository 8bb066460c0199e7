/*
 * Turns a FileSnapshot into a File on disk and returns that File. exec never suspends: it returns
 * its result directly and leaves the continuation unused.
 */
package unnamed;

import java.io.File;
import kotlin.coroutines.Continuation;

public final class ModelFileLoader implements UseCase<FileSnapshot, File> {
    // Writes the snapshot's content to the file at its path
    @Override
    public Object exec(FileSnapshot snapshot, Continuation<? super File> continuation) {
        File file = new File(snapshot.getPath());
        String string = FileSnapshot.resolveTransformedContent(snapshot, false, 1, null);
        AbstractBinarySink abstractByteSink = FileFactory.INSTANCE.newBinarySink(file);
        abstractByteSink.writeText(string);
        return file;
    }
}
