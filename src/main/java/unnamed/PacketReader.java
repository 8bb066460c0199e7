/*
 * Reads length-prefixed packets from an input stream. A four-byte header is decoded into a length,
 * exactly that many bytes are read, and they go to the parser. readFully loops because a single
 * read may return fewer bytes, and it turns end of stream into a TransportException. read wraps
 * I/O and buffer errors in TransportException and throws the result without declaring it.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.transport.TransportException;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class PacketReader<D extends SmbBufferType<?>> extends AbstractPacketReader<D> {
    // The transport header carries the packet length in 24 bits.
    private static final int MAX_PACKET_LENGTH = 0xFFFFFF;

    public final ResponseParser<D> parser;

    public PacketReader(String host, InputStream inputStream, ResponseParser<D> responseParser, PacketConfig<D> packetConfig) {
        super(host, inputStream, packetConfig);
        this.parser = responseParser;
    }

    public final int readInt() throws IOException {
        byte[] header = new byte[4];
        readFully(header);
        Buffer<Buffer.new_> buffer = new Buffer.new_(header, com.hierynomus.protocol.commons.buffer.for_.try__3);
        buffer.private__2();
        return buffer.b();
    }

    public final void readFully(byte[] bytes) throws IOException {
        int offset = 0;
        int length = bytes.length;
        while (length > 0) {
            // Each pass advances offset by what arrived until length reaches zero. A return of -1
            // means the stream ended mid-packet.
            int read = in.read(bytes, offset, length);
            if (read == -1) {
                throw new TransportException(new EOFException("EOF while reading packet"));
            }
            length -= read;
            offset += read;
        }
    }

    @Override
    public D read() {
        try {
            try {
                // Lets the checked buffer exception be caught below.
                if (false) {
                    throw (Buffer.BufferException) null;
                }
                // The header must be read first, because its value sizes the body read next.
                return readPacket(readInt());
            } catch (TransportException e) {
                throw e;
            } catch (IOException | Buffer.BufferException e) {
                throw new TransportException(e);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final D readPacket(int packetLength) throws IOException {
        // Checked before allocating, so a bad header cannot request more than 16,777,215 bytes. A
        // length of 0 passes an empty array to the parser.
        if (packetLength < 0 || packetLength > MAX_PACKET_LENGTH) {
            throw new TransportException(new IOException("Invalid packet length: " + packetLength));
        }
        byte[] packet = new byte[packetLength];
        readFully(packet);
        return this.parser.read(packet);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
