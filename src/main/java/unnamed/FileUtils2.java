/*
 * Static file helpers that read and write whole files as lines with Commons IO, split names into
 * base and extension, build "(n)" copy names, replace spaces and close streams without throwing.
 * readLines and writeLines wrap any failure in a RuntimeException carrying the file's absolute
 * path and rethrow it unchecked.
 */
package unnamed;

import org.apache.commons.io.IOUtils;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FileUtils2 {

    public static void writeLines(File f, List<String> result) {
        try {
            FileOutputStream outputStream = null;
            try {
                try {
                    outputStream = new FileOutputStream(f);
                    // A null line ending makes IOUtils use the platform line separator.
                    IOUtils.writeLines(result, null, outputStream);
                } finally {
                    IOUtils.closeQuietly(outputStream);
                }
            } catch (Exception ex) {
                throw new RuntimeException(f.getAbsolutePath(), ex);
            }
        } catch (Throwable ex2) {
            // rethrowUnchecked always throws. The throw keyword only satisfies the compiler's flow
            // check.
            throw rethrowUnchecked(ex2);
        }
    }

    /**
     * Appends a copy number to a name, or increments an existing one by 1 unless {@code first} is set.
     */
    public static String incrementName(final String name, boolean first) {
        String base = stripExtension(name);
        String ext = getExtension(name);
        int copyNumber = 1;
        if (!first) {
            // For example, "a(2).txt" gives base "a(2)", lastStart 1 and num "2", so the result is
            // "a(3).txt". A name with no "(", or with "(" at index 0, gets (1). Text between the
            // last "(" and the final character that is not a number makes parseInt throw.
            final int lastStart = base.lastIndexOf("(");
            if (lastStart > 0) {
                String num = base.substring(lastStart + 1, base.length() - 1);
                copyNumber = Integer.parseInt(num) + 1;
                base = base.substring(0, lastStart);
            }
        }
        base = base + "(" + copyNumber + ")";
        if (ext != null) {
            base += "." + ext;
        }
        return base;
    }

    public static String replaceSpaces(String name) {
        // Only ASCII spaces are replaced. Tabs and other whitespace stay as they are.
        return name.replaceAll("[ ]", "_");
    }

    public static String getExtension(String name) {
        try {
            String extension = null;
            if (name != null) {
                // Uses the last dot, so "a.tar.gz" gives "gz". A trailing dot gives "", and no dot
                // gives null.
                final int lastStart = name.lastIndexOf(".");
                if (lastStart > -1) {
                    extension = name.substring(lastStart + 1);
                }
            }

            return extension;
        } catch (Throwable th) {
            Throwing.throwUnchecked(name, th);
            return null;
        }
    }

    public static void readLines(File file, List<String> out) {
        try {
            FileInputStream inputStream = null;
            try {
                try {
                    inputStream = new FileInputStream(file);
                    // Lines are decoded with the platform default charset and appended after out's
                    // existing entries.
                    List lines = IOUtils.readLines(inputStream);
                    for (Object o : lines) {
                        out.add(o.toString());
                    }
                } finally {
                    IOUtils.closeQuietly(inputStream);
                }
            } catch (Exception ex) {
                throw new RuntimeException(file.getAbsolutePath(), ex);
            }
        } catch (Throwable ex2) {
            throw rethrowUnchecked(ex2);
        }
    }

    public static String stripExtension(String name) {
        if (name.contains(".")) {
            // Every part but the last is joined back with dots, so "a.tar.gz" becomes "a.tar".
            // split drops trailing empty strings, so "a." leaves one part and returns "".
            final String[] split = name.split("[.]");
            StringBuilder res = new StringBuilder();
            for (int i = 0; i<split.length-1; i++) {
                if (split[ i ] != null) {
                    if (i != 0) res.append(".");
                    res.append(split[ i ]);
                }
            }
            return res.toString();
        }
        return name;
    }

    /**
     * Ignores null and swallows an IOException from close. Runtime exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close ();
        } catch (IOException exception) {
        }
    }

    /**
     * Same as closeQuietly, limited to InputStream.
     */
    public static void closeStream(InputStream closeable) {
        if (closeable == null) return;
        try {
            closeable.close ();
        } catch (IOException exception) {
        }
    }

    // Rethrows any throwable without having to declare checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged,
        // checked or not.
        throw (T) thrown;
    }

}
