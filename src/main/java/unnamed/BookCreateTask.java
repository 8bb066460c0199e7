package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import kotlin.coroutines.Continuation;

/**
 * Makes the book of the given name: its folder in the working folder (an existing one is kept),
 * then the book over it.
 */
public final class BookCreateTask implements UseCase<String, FileRef> {
    @Override
    public Object exec(String name, Continuation<? super FileRef> continuation) {
        File dir = new File(AppDirectories.INSTANCE.resolveRootDir(), name);
        // Made through the file factory first, so the file change is broadcast and the lists reload.
        BufferedFileSource.createDirectories$default(FileWriterFactory.instance.newBufferedSource(dir), false, 1, null);
        FileRef book = BookLoader.createBook(dir);
        if (book == null) {
            throw rethrow(new FileNotFoundException(name));
        }
        return book;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
