package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Output writer that encodes the content of another writer to a stream
 *
 */
public final class SourceWriter implements OutputWriter {

    /**
     * Writer for handling content
     */
    public final OutputWriter source;

    /**
     * Encoder for encoding content
     */
    public final StreamEncoder encoder;

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        // The encoder receives both the source writer and the target stream; this class never
        // writes to the stream itself.
        encoder.encode(source, outputStream);
    }

    /**
     * Instantiates a new source writer.
     *
     */
    public SourceWriter(OutputWriter outputWriter, StreamEncoder streamEncoder) {
        // Both dependencies go through requireValue before they are stored in the final fields.
        this.source = Checks2.requireValue(outputWriter);
        this.encoder = Checks2.requireValue(streamEncoder);
    }
}
