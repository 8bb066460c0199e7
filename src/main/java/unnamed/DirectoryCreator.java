/*
 * Creates a directory named by the request inside the request's parent directory and returns it as
 * a File. A name that already exists is rejected with a message exception. After creation, the
 * path must be a directory before it is returned. Any throwable, checked ones included, is
 * rethrown as is.
 */
package unnamed;

import core.writer.util.MessageException;

import java.io.File;

import kotlin.coroutines.Continuation;

public final class DirectoryCreator implements UseCase<FileParams, File> {
    @Override
    public Object exec(FileParams request, Continuation<? super File> completion) {
        try {
            File result = new File(request.getDir(), request.getName());
            // Any existing entry of that name blocks creation, whether it is a file or a
            // directory.
            if (result.exists()) {
                throw new MessageException(StringIds.E4, null);
            } else {
                BufferedFileSource.createDirectories$default(FileWriterFactory.instance.newBufferedSource(result), false, 1, null);
                if (result.isDirectory()) {
                    return result;
                }
                Errors3.fail("Check failed.");
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
