/*
 * Copies a regular source file into targetDir under the same name, overwriting any existing file
 * there and using an 8192-byte buffer. A source that is not a regular file fails the check.
 */
package unnamed;

import kotlin.io.FilesKt;
import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FileCopyFunction implements UseCase<File, Unit> {
    public final File targetDir;

    public FileCopyFunction(File targetDir) {
        this.targetDir = targetDir;
    }

    @Override
    public Object exec(File source, Continuation<? super Unit> continuation) {
        if (source.isFile()) {
            FilesKt.copyTo(source, new File(this.targetDir, source.getName()), true, 8192);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("Check failed.");
    }
}
