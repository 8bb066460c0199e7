package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipCompressor implements StreamEncoder {

    @Override
    public String getName() {
        return "gzip";
    }

    @Override
    public void compress(OutputWriter networkWriter, OutputStream outputStream) throws IOException {

        // Closing only flushes, so the caller's stream stays open
        OutputStream rawOutput = new BufferedOutputStream(outputStream) {
            @Override
            public void close() throws IOException {
                // Flush failures during close are passed to the caller.
                flush();
            }
        };

        OutputStream output = new GZIPOutputStream(rawOutput);
        networkWriter.writeTo(output);
        // Closing the gzip stream writes its trailer through the wrapper without closing
        // outputStream.
        output.close();
    }
}
