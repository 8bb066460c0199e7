/*
 * Creates a new, empty image file in the directory given by the params. The file name comes from
 * the params and ends in the lowercased extension from Passport2.newHandle(). A file that already
 * exists raises an error, and a created path that is not a regular file goes to Checks.onFailure.
 */
package unnamed;

import core.writer.util.MessageException;

import java.io.File;
import java.util.Locale;
import kotlin.coroutines.Continuation;

public final class ImageFileWriter implements UseCase<FileParams, File> {
    @Override // unnamed.UseCase
    public Object createFile(FileParams recordImageParams, Continuation<? super File> continuation) {
        try {
            String imageSuffix = Passport2.newHandle().getExtension().toString();
            String name = recordImageParams.getName();
            String lowerCase = imageSuffix.toLowerCase(Locale.ROOT);
            // When the check of the lowercased extension against "." fails, a dot is prepended, so
            // a bare extension becomes a dotted suffix.
            if (!StringDecoder.j(lowerCase, ".", false, 2, null)) {
                lowerCase = "." + lowerCase;
            }
            // The suffix is appended only when the name fails the check against it, so a name that
            // already passes is kept as it is.
            if (!StringDecoder.interface__2(name, lowerCase, false, 2, null)) {
                name = name + lowerCase;
            }
            File file = new File(recordImageParams.getDir(), name);
            if (!file.exists()) {
                boolean created = false;
                SafeFileCreator.createFile$default(FileFactory.Companion.newTextSource(file), false, 1, null);
                // Success is judged by isFile on the path afterwards, not by any result from the
                // create call.
                if (file.isFile()) {
                    created = true;
                }
                if (created) {
                    return file;
                }
                Checks.onFailure("Check failed.");
                return null;
            }
            // An existing file is never overwritten. The error text comes from the
            // FILE_ALREADY_EXISTS string id.
            throw new MessageException(nm0.try__3(StringIds.FILE_ALREADY_EXISTS), null, 2, null);
        } catch (Throwable throwable) {
            // Every throwable, including the MessageException above, leaves this method as the
            // same object, without being wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
