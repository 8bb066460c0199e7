/*
 * Unpacks a zip archive into a destination directory. extract passes withZipFile a callback that
 * walks every entry and calls extractEntry. extractEntry refuses entries that resolve outside the
 * destination, vets any existing target through validateDestination, then either makes a directory
 * or streams the entry's bytes to writeEntry. An existing target matching directory, the archive's
 * own path, is refused.
 */
package unnamed;

import core.kit.util.file.FileExistsException;

import java.io.File;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ZipExtractor {
    
    // Extracts every entry of the zip file into the destination directory.
    public final void extract(File destination) {
        this.withZipFile(zipFile -> {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                extractEntry(zipFile, destination, entry);
            }
            return Unit.INSTANCE;
        });
    }

    public final void extractEntry(ZipFile zip, File destination, ZipEntry zipEntry) {
        try {
            File dstFile = new File(destination, zipEntry.getName());
            // A target that FileUtils.isDescendantOf does not place under destination is refused
            // with the IllegalStateException below instead of being written.
            if (FileUtils.isDescendantOf(dstFile, destination, false, 2, (Object) null)) {
                if (dstFile.exists()) {
                    dstFile = this.validateDestination(dstFile, zipEntry);
                }

                if (zipEntry.isDirectory()) {
                    // A null result from ensureDirectory is treated as a failure via Errors3.fail.
                    File f = FileUtils.ensureDirectory(dstFile, false);
                    if (f == null) {
                        Errors3.fail("Required value was null.");
                    }
                } else {
                    InputStream from = zip.getInputStream(zipEntry);
                    // The pending failure, null on success, goes to Closeables.closeAndSuppress,
                    // so the stream is closed on both paths.
                    Throwable failure = null;

                    try {
                        writeEntry(from, dstFile);
                    } catch (Throwable e) {
                        failure = e;
                        throw e;
                    } finally {
                        Closeables.closeAndSuppress(from, failure);
                    }

                }
            } else {
                throw new IllegalStateException("Zip entry " + zipEntry.getName() + " points outside of " + destination);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void withZipFile(UnaryFunction<? super ZipFile, Unit> actions) {
        throw null;
    }

    public void writeEntry(InputStream inputStream, File targetFile) {
        throw null;
    }

    /**
     * Throws FileExistsException when FileUtils.isOfKind reports that the existing path does not
     * match the entry's kind (file or directory), or when the path is a regular file that
     * FileUtils.isSameFile matches with directory; otherwise the path is returned unchanged.
     */
    public final File validateDestination(File file, ZipEntry entry) throws FileExistsException {
        boolean expectFile = !entry.isDirectory();
        if (!FileUtils.isOfKind(file, expectFile)) {
            throw new FileExistsException("Dst file " + file + " type mismatch", (Throwable) null, 2, (DefaultConstructorMarker) null);
        } else if (file.isFile() && FileUtils.isSameFile(file, this.directory)) {
            throw new FileExistsException("Dst file is the zip file itself", (Throwable) null, 2, (DefaultConstructorMarker) null);
        } else {
            return file;
        }
    }

    public final File directory;

    public final File getDirectory() {
        return this.directory;
    }

    public ZipExtractor(File directory) {
        this.directory = directory;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions escape without a throws clause; the
        // RuntimeException return type only lets callers write throw rethrow(...), since it never
        // returns.
        throw (T) thrown;
    }

}
