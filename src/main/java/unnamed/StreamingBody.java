/*
 * BodyWriter that hands writing off: writeTo passes the wrapped source body and the target stream
 * to the Exporter, which does the writing.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Body that writes its source through an exporter.
 */
public final class StreamingBody implements BodyWriter {


    public final BodyWriter source;
    public final Exporter writer;

    public StreamingBody(BodyWriter s, Exporter w) {
        source = Guard.requireNonNull(s);
        writer = Guard.requireNonNull(w);
    }

    @Override
    public void writeTo(OutputStream output) throws IOException {
        writer.writeTo(source, output);
    }
}
