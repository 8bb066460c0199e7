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
        byte[] bArr = new byte[4];
        readFully(bArr);
        Buffer<Buffer.new_> buffer = new Buffer.new_(bArr, com.hierynomus.protocol.commons.buffer.for_.try__3);
        buffer.private__2();
        return buffer.b();
    }

    public final void readFully(byte[] bArr) throws IOException {
        int i2 = 0;
        int length = bArr.length;
        while (length > 0) {
            int read = in.read(bArr, i2, length);
            if (read == -1) {
                throw new TransportException(new EOFException("EOF while reading packet"));
            }
            length -= read;
            i2 += read;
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
                return readPacket(readInt());
            } catch (TransportException e) {
                throw e;
            } catch (IOException | Buffer.BufferException e2) {
                throw new TransportException(e2);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final D readPacket(int i2) throws IOException {
        if (i2 < 0 || i2 > MAX_PACKET_LENGTH) {
            throw new TransportException(new IOException("Invalid packet length: " + i2));
        }
        byte[] bArr = new byte[i2];
        readFully(bArr);
        return this.parser.read(bArr);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
