/*
 * Copies each source file or directory tree of the operation to a matching destination. copyInto
 * or copyAll pairs sources with destinations in order and calls copyTo for each pair. copyTo
 * delegates to an ErrorHandler2, which is DefaultErrorHandler unless one is set, then calls one of
 * the empty overridable hooks: onCopied when a file comes back, onCompleted when null comes back,
 * onFailure before rethrowing an error. The default handler checks the source, asks process for a
 * destination and recurses through directories, calling handle again for each child.
 */
package unnamed;

import java.io.IOException;
import android.util.Log;
import kotlin.io.ByteStreamsKt;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import kotlin.ResultKt;

/**
 * File operation for file hierarchy copying.
 *
 * <p>Offers possibility for callbacks on copy success, failure and completion
 *
 * @see FileCopier
 * @see FileSettings
 */
public class RecursiveCopier extends FileOperation2 {

    public ErrorHandler2 onError;

    public RecursiveCopier(FileSettings settings, File[] dirs) {
        super(settings, dirs);
    }

    /**
     * Each destination is targetDir plus the source's own name: sources /a/x.txt and /b/dir copied
     * into /t give /t/x.txt and /t/dir.
     */
    public final File[] copyInto(File targetDir) {
        int numFiles = getFiles().length;
        File[] dstFiles = new File[numFiles];

        for (int i = 0; i < numFiles; i++) {
            dstFiles[i] = new File(targetDir, getFiles()[i].getName());
        }

        return copyAll(Arrays.copyOf(dstFiles, numFiles));
    }

    public void onCompleted(File src, File dst) {
    }

    public final RecursiveCopier setOnHandle(RecursiveCopier.ErrorHandler2 handler) {
        onError = handler;
        return this;
    }

    public void onFailure(File src, File dst, Throwable ex) {
    }

    public final RecursiveCopier.ErrorHandler2 getOnError() {
        // Created lazily on first use; setOnHandle replaces it at any time.
        if (onError == null) {
            onError = new RecursiveCopier.DefaultErrorHandler();
        }

        return onError;
    }

    public final File copyTo(File srcFile, File dstFile) {
        Object res;
        try {
            res = getOnError().handle(this, srcFile, dstFile);
        } catch (Throwable ex) {
            // Anything the handler throws, checked or not, is captured as a Result failure and
            // handled below.
            res = ResultKt.createFailure(ex);
        }

        Throwable e = res instanceof Result.Failure ? ((Result.Failure) res).exception : null;
        if (e != null) {
            onFailure(srcFile, dstFile, e);
            // Rethrown unchecked and undeclared, so in copyAll the remaining pairs are not copied.
            throw sneakyThrow(e);
        }

        File copied = (File) (res instanceof Result.Failure ? null : res);
        if (copied != null) {
            onCopied(srcFile, dstFile);
            return copied;
        } else {
            // A null result, as for a missing or skipped source, still returns the requested
            // destination rather than null.
            onCompleted(srcFile, dstFile);
            return dstFile;
        }
    }

    public void onCopied(File src, File dst) {
    }

    public final File[] copyAll(File... dstFiles) {
        int numFiles = getFiles().length;
        // Sources and destinations must have the same length, else IllegalArgumentException is
        // thrown before anything is copied.
        if (numFiles == dstFiles.length) {
            File[] copiedFiles = new File[numFiles];

            for (int i = 0; i < numFiles; i++) {
                copiedFiles[i] = copyTo(getFiles()[i], dstFiles[i]);
            }

            return copiedFiles;
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class DefaultErrorHandler
            implements RecursiveCopier.ErrorHandler2 {

        public void copyDirectory(RecursiveCopier copier, File src, File dst) {
            // A null result from ensureDirectory throws IllegalStateException.
            if (FileUtils.ensureDirectory(dst, false, 1, null) != null) {
                File[] children = src.listFiles();
                // listFiles gives null when src cannot be listed; the destination directory then
                // stays empty.
                if (children != null) {
                    for (int i = 0; i < children.length; i++) {
                        File child = children[i];
                        // Children go back through handle, so each one gets the existence check,
                        // the own-child check and its own process decision.
                        handle(copier, child, new File(dst, child.getName()));
                    }
                }
                return;
            }
            throw new IllegalStateException("Required value was null.");
        }

        public void copyFileTo(RecursiveCopier copier, File src, File dst) {
            try {
                if (FileUtils.ensureFile(dst, false, 1, null) != null) {
                    FileInputStream input = new FileInputStream(src);
                    Throwable inputThrowable = null;

                    try {
                        FileOutputStream output = new FileOutputStream(dst);
                        Throwable outputThrowable = null;

                        try {
                            // Copies with an 8192-byte buffer; the output is closed before the
                            // input, each along with the error seen in its block.
                            ByteStreamsKt.copyTo(input, output, 8192);
                        } catch (Throwable outputError) {
                            outputThrowable = outputError;
                            throw outputError;
                        } finally {
                            Closeables.closeAndSuppress(output, outputThrowable);
                        }

                    } catch (Throwable inputError) {
                        inputThrowable = inputError;
                        throw inputError;
                    } finally {
                        Closeables.closeAndSuppress(input, inputThrowable);
                    }
                    return;
                }
                throw new IllegalStateException("Required value was null.");
            } catch (Throwable error) {
                // Checked exceptions such as FileNotFoundException leave this method undeclared.
                throw sneakyThrow(error);
            }
        }

        public void copyRecursively(RecursiveCopier copier, File src, File dst) {
            if (src.isDirectory()) {
                copyDirectory(copier, src, dst);
            } else {
                copyFileTo(copier, src, dst);
            }

        }

        @Override
        public File handle(RecursiveCopier copier, File srcFile, File dstFile) {
            if (!srcFile.exists()) {
                // A missing source is logged and skipped with a null result instead of failing the
                // batch.
                Log.w("RecursiveCopier", "Src item " + srcFile + " does not exists");
                return null;
            } else {
                // A directory whose destination lies inside it is refused with an IOException,
                // thrown undeclared.
                if (srcFile.isDirectory() && FileUtils.isDescendantOf(dstFile, srcFile, false, 2, null)) {
                    throw sneakyThrow(new IOException("Could not copy src into its own child dst dir " + dstFile));
                } else {
                    FileCopier descriptor = copier.process(dstFile);
                    File outputFile;
                    if (descriptor != null) {

                        outputFile = descriptor.copyByMode(srcFile);
                        // A descriptor can choose another output through copyByMode, or skip this
                        // item by returning null.
                        if (outputFile == null) {
                            return null;
                        }
                    } else {
                        outputFile = dstFile;
                    }

                    File parent = dstFile.getParentFile();
                    if (parent != null) {
                        FileUtils.ensureDirectory(parent, false, 1, null);
                    }

                    copyRecursively(copier, srcFile, outputFile);
                    return outputFile;
                }
            }
        }
    }

    public interface ErrorHandler2 {

        File handle(RecursiveCopier copier, File src, File dst);
    }
}
