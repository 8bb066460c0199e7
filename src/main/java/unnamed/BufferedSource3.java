/*
 * Adapts a raw byte reader to the BaseSource interface by staging data in a PlainBuffer that a
 * BufferedSource reads from. The constructor builds the buffer and wraps that same object in
 * bufferedStream, so bytes appended by fill become visible to read, available and isEndOfStream.
 * Subclasses supply readRaw, and fill pulls from it in chunks of up to 1024 bytes until the
 * requested size is covered or readRaw returns -1.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.commons.buffer.Endian;
import com.hierynomus.smbj.common.SMBRuntimeException;

import java.io.IOException;

public abstract class BufferedSource3 extends BaseSource {

     public Buffer<Buffer.PlainBuffer> buffer;
     public BufferedSource bufferedStream;

    public abstract int readRaw(byte[] b, int len);

    public BufferedSource3() {
        // The buffer field and the stream share one PlainBuffer instance. Replacing either one on
        // its own would disconnect fill from the reads.
        Buffer.PlainBuffer plainBuffer = (Buffer.PlainBuffer) (this.buffer = new Buffer.PlainBuffer(Endian.try__3));
        this.bufferedStream = new BufferedSource(plainBuffer);
    }

    @Override
    public void close() {
        this.bufferedStream.close();
    }

    @Override
    public int available() {
        return this.bufferedStream.available();
    }

    @Override
    public int read(byte[] b) throws IOException {
        return this.bufferedStream.read(b);
    }

    @Override
    public void fill(int size) {
        if (this.buffer != null) {
            byte[] b = new byte[1024];
            this.buffer.case__3();
            // readInt starts at the value from try__3, so the first pass subtracts it from size
            // before any raw read happens.
            int readInt = this.buffer.try__3();

            while(true) {
                size -= readInt;
                // Stops as soon as the running remainder reaches zero or below.
                if (size <= 0) {
                    break;
                }

                try {
                    // Keeps the IOException handler below legal for the compiler.
                    if (false) {
                        throw (IOException) null;
                    }
                    readInt = this.readRaw(b, size);
                    // A -1 from readRaw ends filling early without an error and keeps whatever was
                    // appended so far.
                    if (readInt == -1) {
                        return;
                    }

                    this.buffer.native__2(b, 0, readInt);
                } catch (IOException e) {

                    // The IOException is wrapped in the unchecked SMBRuntimeException because fill
                    // declares no checked exceptions.
                    throw new SMBRuntimeException(e);
                }
            }
        }
    }

    @Override
    public boolean isEndOfStream() {
        return this.bufferedStream.isEndOfStream();
    }

}
