/*
 * Turns a file into its canonical absolute path and passes that path to
 * ErrorFactoryKt.createError, letting any exception, checked IOException included, escape without
 * being declared.
 */
package unnamed;

import java.io.File;

public final class CanonicalFileResolver {
    public static final StatsSource resolve(File file) {
        try {
            String absolutePath = file.getCanonicalFile().getAbsolutePath();
            return ErrorFactoryKt.createError(absolutePath);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
