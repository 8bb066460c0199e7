/*
 * Captures a message part in memory by storing it through a CRLF-converting stream into a byte
 * buffer capped at max.
 */
package unnamed;

import jakarta.mail.MessagingException;

import java.io.IOException;
import java.io.OutputStream;

public class BufferedDataSource implements DataSourceContract {
    public BufferedDataSource(final AbstractMessageHandler2 part, final int max)
            throws MessagingException, IOException {
        super();
        this.source = part;

        final BoundedByteStream raw = new BoundedByteStream(max);
        OutputStream out = new CrlfOutputStream(raw);

        source.store(out);
        // Flush so any bytes still held by the CRLF wrapper reach raw before its count and buffer
        // are read.
        out.flush();
        size = raw.getCount();
        data = raw.getBuffer();
    }

    public AbstractMessageHandler2 source;
    public byte data[];
    public int size = -1;
}
