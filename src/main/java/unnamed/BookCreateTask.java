package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import kotlin.coroutines.Continuation;

/**
 * Makes the book of the given name: its folder in the working folder, then the book over it.
 */
public final class BookCreateTask implements UseCase<String, FileRef> {
    @Override
    public Object exec(String name, Continuation<? super FileRef> continuation) {
        FileRef book = BookLoader.createBook(new File(AppDirectories.INSTANCE.resolveRootDir(), name));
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
