/*
 * Static factories that wrap sockets, files and raw streams into Source2 readers and ByteSink4
 * writers. The socket variants build a TimeoutSocket around the socket and pass the wrapped stream
 * through it. The file variants rethrow a FileNotFoundException without declaring it.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Objects;

public final class StreamsKt {
    public static final Source2 source(Socket socket) throws IOException {
        cp timeout = new TimeoutSocket(socket);

        return timeout.private__2(
                new i94(
                        Objects.requireNonNull(socket.getInputStream()),
                        timeout));
    }

    public static final ByteSink4 sink(Socket socket) throws IOException {

        cp timeout = new TimeoutSocket(socket);


        return timeout.package__2(
                new z46(
                        Objects.requireNonNull(socket.getOutputStream()),
                        timeout));
    }

    /**
     * Bit 1 of defaultsMask forces append to false: with a mask of 1, the file is always
     * overwritten whatever append says.
     */
    public static ByteSink4 sink(File file, boolean append, int defaultsMask, Object unused) {
        return Sources.fileSink(file, (defaultsMask & 1) != 0 ? false : append);
    }

    /**
     * Unlike sink(File, boolean), this declares FileNotFoundException rather than rethrowing it
     * undeclared.
     */
    public static final ByteSink4 appendingSink(File file) throws FileNotFoundException {
        return Sources.outputSink(new FileOutputStream(file, true));
    }

    public static final Source2 source(File file) {
        try {
            // Uses the shared jw8.else__3, whereas source(InputStream) creates a new jw8 on each
            // call.
            return new i94(new FileInputStream(file), jw8.else__3);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static final ByteSink4 sink(File file, boolean append) {
        try {
            return Sources.outputSink(new FileOutputStream(file, append));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static final Source2 source(InputStream inputStream) {

        return new i94(inputStream, new jw8());
    }

    public static final ByteSink4 sink(OutputStream outputStream) {

        return new z46(outputStream, new jw8());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The method never returns normally; the RuntimeException return type only lets callers
        // write "throw sneakyThrow(e)" so the compiler sees the branch end.
        throw (T) thrown;
    }
}
