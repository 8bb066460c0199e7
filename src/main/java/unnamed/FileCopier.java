/*
 * Prepares a destination file for a copy according to the DeleteMode fixed at construction.
 * copyByMode dispatches on that mode: APPEND asks a UniqueFileResolver for another destination,
 * DELETE clears the existing destination, SKIP returns null and TERMINATE fails. An optional
 * interceptor replaces the built-in same-file, parent and delete steps. The resolver is created on
 * first use; both it and the interceptor are mutable fields set through setters. Failures,
 * including checked IOExceptions, are rethrown without being declared.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class FileCopier {

    public final File dst;
    public final DeleteMode mode;
    public CopyInterceptor interceptor;
    public UniqueFileResolver strategy;

    public FileCopier(File dst, DeleteMode mode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dst, "dst");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "onExists");
        
        this.dst = dst;
        this.mode = mode;
    }

    public File copyFile(File src) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(src, "src");
        
        // Read into a local once, so the null check and the call see the same interceptor.
        CopyInterceptor interceptor = this.interceptor;
        
        // When set, the interceptor takes over the checks and the deletion, but the existence
        // check below still runs afterwards.
        if (interceptor != null) {
            interceptor.onBeforeDelete(this, dst, src);
        } else {
            // Both checks run before deletion, so a destination that is the source, or one that
            // holds it, is not deleted.
            checkNotSame(src);
            checkNotParent(src);
            FileDeleter2.deleteFile(dst);
        }
        
        // The existence check confirms the deletion, so a delete that failed surfaces as an
        // IOException.
        if (dst.exists()) {
            throw sneakyThrow(new IOException("The dst " + dst + " still exists after deleting"));
        } else {
            return dst;
        }
    }

    public final File copyByMode(File src) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(src, "src");
            
            switch (mode) {
                case APPEND:
                    return copyUsingStrategy(src);
                case DELETE:
                    return copyFile(src);
                case SKIP:
                    return null;
                case TERMINATE:
                    throw new IOException("Dst file " + dst + " already exists");
                default:
                    Errors.throwNoWhenBranchMatched();
                    return null;
            }
        } catch (Throwable thrown) {
            // Rethrows anything caught, including the TERMINATE IOException, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public final void checkNotParent(File src) {
        // A null src passes; otherwise the FileUtils descendant test of src against dst decides
        // whether to throw.
        if (
                (src != null && FileUtils.isDescendantOf(src, dst, false))
                        ? true
                        : false
        ) {
            throw sneakyThrow(new IOException("The dst " + dst + " is the parent of src " + src));
        }
    }

    public final void setStrategy(UniqueFileResolver strategy) {
        this.strategy = strategy;
    }

    public final void checkNotSame(File src) {
        // A null src passes this check.
        boolean v = src != null && FileUtils.isSameFile(src, dst);
        
        if (v) {
            throw sneakyThrow(new IOException("The dst " + dst + " is the src " + src + " itself"));
        }
    }

    public final void setInterceptor(CopyInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public File copyUsingStrategy(File src) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(src, "src");

        // On first use a FileNameGenerator is created and cached, so later calls reuse it.
        UniqueFileResolver strategy = this.strategy;
        
        if (strategy == null) {
            strategy = new FileNameGenerator();
            this.strategy = strategy;
        }
        
        // A regular-file source asks for a new file; anything else, such as a directory or a path
        // that does not exist, asks for a unique one.
        return src.isFile()
                ? strategy.resolveNewFile(dst)
                : strategy.resolveUniqueFile(dst);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Hook that takes over the checks and the deletion that copyFile otherwise performs itself.
     */
    public interface CopyInterceptor {
        void onBeforeDelete(FileCopier copied, File dst, File src);
    }
}
