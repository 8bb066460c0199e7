/*
 * Static facade over stream helpers. Each method passes its arguments to FileStreams,
 * ReactiveAdaptersKt or ScopeUtils and returns the result unchanged, with no logic of its own.
 * Sources can be built from files, sockets and input streams, sinks from files, sockets and output
 * streams, and wrapSource and wrapStore wrap those in buffered types.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public final class StreamFacade {
    public static final ChunkedOutput socketSink(Socket s) throws IOException {
        return FileStreams.socketSink(s);
    }

    public static final BufferedByteSource bufferedSource(ByteSource2 src) {
        return ReactiveAdaptersKt.wrapSource(src);
    }

    /**
     * Default-argument bridge: mask and marker are passed through unchanged, so FileStreams
     * decides which defaults apply.
     */
    public static ChunkedOutput fileSinkDefaults(File f, boolean append, int mask, Object marker) {
        return FileStreams.fileSinkDefaults(f, append, mask, marker);
    }

    public static final ByteSource2 fileSource(File f) {
        return FileStreams.fileSource(f);
    }

    public static final ByteSource2 streamSource(InputStream input) {
        return FileStreams.streamSource(input);
    }

    public static final FileSystem2 withDefaults(FileSystem2 fileSystem, FsPath options) {
        return ScopeUtils.withDefaults(fileSystem, options);
    }

    public static final ByteSource2 socketSource(Socket s) throws IOException {
        return FileStreams.socketSource(s);
    }

    public static final ChunkedOutput newFileSink(File f) throws FileNotFoundException {
        return FileStreams.newFileSink(f);
    }

    public static final ChunkedOutput appendFileSink(File f, boolean append) {
        return FileStreams.appendFileSink(f, append);
    }

    public static final ChunkedOutput defaultSink() {
        return ReactiveAdaptersKt.createDefaultStore();
    }

    public static final ChunkedOutput outputStreamSink(OutputStream stream) {
        return FileStreams.outputStreamSink(stream);
    }

    public static final BufferedStore wrapStore(ChunkedOutput output) {
        return ReactiveAdaptersKt.wrapStore(output);
    }
}
