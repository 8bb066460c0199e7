package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Named exporter that writes its output to a stream through a BodyWriter.
 */
public interface Exporter {
    String getName();

    void writeTo(BodyWriter writer, OutputStream os) throws IOException;
}
