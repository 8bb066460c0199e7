/*
 * Byte-stream contract combining single-byte and bulk reads, skipping, open and readiness checks,
 * and chunk writes that may fail with a TransportException.
 */
package unnamed;

import java.io.IOException;

import org.simpleframework.transport.TransportException;

public interface PushableStream  {
    int readByte() throws IOException;
    boolean isOpen();
    boolean isReady() throws IOException;
    int skipBytes(int pos);
    int read(byte[] data, int pos, int count);
    void writeChunk(byte[] buffer) throws TransportException;
}
