/*
 * Creates a new empty file in the requested directory and returns it. The extension from the
 * stored text-extension setting is appended when the name lacks it. An existing file causes a
 * MessageException, and every throwable is rethrown unchanged, checked ones included.
 */
package unnamed;

import core.writer.util.MessageException;

import java.io.File;
import java.util.Locale;

import kotlin.coroutines.Continuation;

public final class FileExportAction2 implements UseCase<FileParams, File> {
    @Override
    public Object exec(FileParams event, Continuation<? super File> continuation) {
        try {
            String tmpDefExt = MmkvConfigStore.getThrowValue().getTextExtMode().getExtension();
            String fileName = event.getName();
            // The extension is lowercased with Locale.ROOT and given a leading dot. For example,
            // "TXT" becomes ".txt", so "notes" turns into "notes.txt" while "notes.txt" stays as
            // it is.
            String defExt = tmpDefExt.toLowerCase(Locale.ROOT);
            if (!defExt.startsWith(".")) {
                defExt = "." + defExt;
            }
            if (!fileName.endsWith(defExt)) {
                fileName = fileName + defExt;
            }
            File dest = new File(event.getDir(), fileName);
            if (dest.exists()) {
                throw new MessageException(StringIds.fileAlreadyExists, null);
            }
            // The file is created through a buffered source, and the isFile check below confirms
            // that a regular file exists afterwards.
            BufferedFileSource.createFile$default(FileWriterFactory.instance.newBufferedSource(dest), false, 1, null);
            if (dest.isFile()) {
                return dest;
            }
            Errors3.fail("Check failed.");
            return null;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
