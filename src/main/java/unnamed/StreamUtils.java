/*
 * Counts the bytes an OutputWriter produces by writing them into a counting sink, and copies one
 * stream to another, optionally closing only the input.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {

    public static long countBytes( OutputWriter ow ) throws IOException {
        CountingSink cs = new CountingSink();
        try {
            ow.writeTo( cs );
        } finally {
            cs.close();
        }
        return cs.byteCount;
    }

    @Deprecated
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        copyStreamAndClose(in, out, true);
    }

    @Deprecated
    public static void copyStreamAndClose(InputStream in, OutputStream out, boolean closeInputStream) throws IOException {
        try {
            StreamCopier.copy(in, out);
        } finally {
            if (closeInputStream) {
                in.close();
            }
        }
    }
}
