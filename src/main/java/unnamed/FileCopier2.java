/*
 * Copies a task's initial target files to destinations one by one through a replaceable
 * CopyStrategy. copyInto builds one destination per source inside a directory and passes them to
 * copyAll, which requires exactly one destination per source and calls onFileCopied for each in
 * order. onFileCopied runs the strategy, reports the outcome to one of three overridable hooks and
 * rethrows failures. The default strategy rejects missing sources and copying a directory into its
 * own subtree, lets the task's conflict resolver choose a renamed destination, and recurses
 * through directories, copying file contents stream to stream.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import kotlin.Result;
import kotlin.ResultKt;

public class FileCopier2 extends AbstractFileTask {
    /**
     * Left null until getCopyStrategy first installs a DefaultCopyStrategy.
     */
    public CopyStrategy copyStrategy;


    public FileCopier2(FileOperationBuilder builder, File[] target) {
        super(builder, target);
    }

    public static class DefaultCopyStrategy implements CopyStrategy {
        @Override
        public File copy(FileCopier2 task, File fileToCopy, File destFile) {
            task.getClass();
            fileToCopy.getClass();
            destFile.getClass();
            // Missing sources and a directory copied into its own subtree are rejected before
            // anything is written.
            if (!fileToCopy.exists()) {
                Checks.failWith("Src item ", fileToCopy, " does not exists");
                return null;
            } else if (fileToCopy.isDirectory() && FileUtils2.isInside(destFile, fileToCopy, false, 2, null)) {
                Sneaky.throwIoException("Could not copy src into its own child dst dir ", destFile);
                return null;
            } else {
                // A non-null resolver supplies a renamed destination; when its rename gives null
                // the item is skipped and null is returned.
                FileConflictResolver resolver = task.processFile(destFile);
                File movedDestFile;

                if (resolver != null) {
                    movedDestFile = resolver.rename(fileToCopy);
                    if (movedDestFile == null) {
                        return null;
                    }
                } else {
                    movedDestFile = destFile;
                }

                // The parent of the requested destination is created, not that of the renamed one.
                File parentFile = destFile.getParentFile();
                if (parentFile != null) {
                    FileUtils2.ensureDirectory(parentFile, false, 1, null);
                }

                // Copies into the possibly renamed destination and returns it, so callers learn
                // the final path.
                this.copyItem(task, fileToCopy, movedDestFile);
                return movedDestFile;
            }
        }

        public void copyItem(FileCopier2 task, File fileToCopy, File destFile) {
            task.getClass();
            fileToCopy.getClass();
            destFile.getClass();
            if (fileToCopy.isDirectory()) {
                this.copyDirectory(task, fileToCopy, destFile);
            } else {
                this.copyFileContents(task, fileToCopy, destFile);
            }

        }

        public void copyDirectory(FileCopier2 task, File fileToCopy, File destFile) {
            task.getClass();
            fileToCopy.getClass();
            destFile.getClass();
            // The destination directory must exist or be creatable before children are visited.
            if (FileUtils2.ensureDirectory(destFile, false, 1, null) == null) {
                StateErrors.fail("Required value was null.");
            } else {
                // listFiles gives null on an I/O error, and then nothing is copied; each child
                // goes back through copy, so conflict resolution and the subtree check apply at
                // every level.
                File[] children = fileToCopy.listFiles();
                if (children != null) {
                    int length = children.length;

                    for (int i = 0; i < length; ++i) {
                        File child = children[i];
                        File childDest = new File(destFile, child.getName());
                        this.copy(task, child, childDest);
                    }
                }

            }
        }

        public void copyFileContents(FileCopier2 task, File fileToCopy, File destFile) {
            task.getClass();
            fileToCopy.getClass();
            destFile.getClass();
            if (FileUtils2.ensureFile(destFile, false, 1, null) == null) {
                StateErrors.fail("Required value was null.");
            } else {
                // Each stream is closed by closeFinally whether or not copying failed, with the
                // error that ended its block passed along.
                try {
                    FileInputStream fromStream = new FileInputStream(fileToCopy);
                    Throwable fromError = null;
                    try {
                        FileOutputStream destStream = new FileOutputStream(destFile);
                        Throwable destError = null;
                        try {
                            StreamUtilsKt.copyTo(fromStream, destStream, 0, 2, null);
                        } catch (Throwable e) {
                            destError = e;
                            throw e;
                        } finally {
                            CloseableUtils.closeFinally(destStream, destError);
                        }
                    } catch (Throwable e) {
                        fromError = e;
                        throw e;
                    } finally {
                        CloseableUtils.closeFinally(fromStream, fromError);
                    }
                } catch (Throwable e) {
                    // Checked exceptions such as IOException are rethrown unchanged without being
                    // declared.
                    throw sneakyThrow(e);
                }
            }
        }
    }

    public final CopyStrategy getCopyStrategy() {
        CopyStrategy strategy = copyStrategy;
        if (strategy == null) {
            strategy = new DefaultCopyStrategy();
            copyStrategy = strategy;
        }

        return strategy;
    }

    public final FileCopier2 setCopyStrategy(CopyStrategy copyStrategy) {
        this.copyStrategy = copyStrategy;
        return this;
    }

    // Runs the copy strategy; when it yields no file, dst is returned as is.
    public final File onFileCopied(File src, File dst) {
        // Works like runCatching: a thrown error becomes a Result.Failure that holds it.
        Object outcome;
        try {
            outcome = this.getCopyStrategy().copy(this, src, dst);
        } catch (Throwable e) {
            outcome = ResultKt.createFailure(e);
        }
        Throwable fail = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
        // A failure reaches onCopyError first and is then rethrown as the original throwable,
        // which stops copyAll at this item.
        if (fail != null) {
            this.onCopyError(src, dst, fail);
            throw sneakyThrow(fail);
        }
        File dstCopy = (File) ((outcome instanceof Result.Failure) ? null : outcome);
        // A non-null result, possibly a renamed file, is returned after onCopyComplete, which
        // still receives the requested dst; a null result, such as a skipped conflict, goes to
        // onCopyFallback and the requested dst is returned.
        if (dstCopy != null) {
            this.onCopyComplete(src, dst);
            return dstCopy;
        }
        this.onCopyFallback(src, dst);
        return dst;
    }

    public final File[] copyAll(File... targets) {
        targets.getClass();
        int length = this.getInitialTargets().length;
        // Counts must match: three sources with two destinations fail the requirement before any
        // copy starts.
        if (length == targets.length) {
            File[] copies = new File[length];

            for (int i = 0; i < length; ++i) {
                copies[i] = this.onFileCopied(this.getInitialTargets()[i], targets[i]);
            }

            return copies;
        } else {
            Errors2.fail("Failed requirement.");
            return null;
        }
    }

    public final File[] copyInto(File dir) {
        dir.getClass();
        int length = this.getInitialTargets().length;
        File[] targets = new File[length];

        for (int i = 0; i < length; ++i) {
            // Each destination keeps the source's file name, e.g. source a/b.txt with dir out
            // gives out/b.txt.
            targets[i] = new File(dir, this.getInitialTargets()[i].getName());
        }

        return this.copyAll(Arrays.copyOf(targets, length));
    }

    /**
     * The hooks only null-check their arguments; subclasses override them to observe each item.
     */
    public void onCopyComplete(File src, File dest) {
        src.getClass();
        dest.getClass();
    }


    public void onCopyFallback(File src, File dest) {
        src.getClass();
        dest.getClass();
    }

    public void onCopyError(File src, File dest, Throwable error) {
        src.getClass();
        dest.getClass();
        error.getClass();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface CopyStrategy {
        File copy(FileCopier2 task, File src, File dest);
    }
}
