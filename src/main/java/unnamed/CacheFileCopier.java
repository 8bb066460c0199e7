/*
 * RecursiveCopier error-handler variant that copies a file by having FileWriterFactory's text
 * writer for the destination write from the source. All three arguments must be non-null.
 */
package unnamed;

import java.io.File;

public final class CacheFileCopier extends RecursiveCopier.DefaultErrorHandler {
    @Override
    public void copyFileTo(RecursiveCopier copier, File sourceFile, File dstFile) {
        copier.getClass();
        sourceFile.getClass();
        dstFile.getClass();
        FileWriterFactory.instance.newTextWriter(dstFile).writeFrom(sourceFile);
    }

    public CacheFileCopier() {
    }
}
