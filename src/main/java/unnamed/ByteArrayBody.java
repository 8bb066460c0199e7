/*
 * Holds an expected byte token. writeOut writes the token into an output buffer that is allocated
 * lazily, and readToken checks buffered input against the token byte by byte, failing with
 * "Invalid token" on the first mismatch.
 */
package unnamed;

import java.io.IOException;

public class ByteArrayBody extends BufferedSource {

    public int readIndex;

    public Buffer3 output;

    public Context3 context;

    public int length;

    public byte[] token;

    public ByteArrayBody(Context3 gVar, byte[] bArr) {
        this.context = gVar;
        int length = this.length = bArr.length;
        this.token = bArr;
        // The inherited limit is set to the token length.
        this.limit = length;
    }

    @Override
    public void writeOut() throws IOException {
        Buffer3 fVar = this.output;
        if (fVar == null) {
            // The buffer is allocated once, sized to the token, and reused by later writes.
            fVar = this.context.allocateBuffer(this.length);
            this.output = fVar;
        }
        fVar.write(this.token);
    }

    // Compares the buffered bytes against the expected token; returns 0 until enough bytes are buffered.
    @Override
    public int readToken() {
        byte[] bArr = this.token;
        if (this.count < bArr.length) {
            return 0;
        }
        int i = 0;
        while (true) {
            int position = this.readIndex;
            int count = this.count;
            // Once every buffered byte is consumed, eof is set and count minus position is
            // returned, which is 0 when the two meet.
            if (position >= count) {
                this.eof = true;
                return count - position;
            }
            byte[] buffer = this.buffer;
            this.readIndex = position + 1;
            // readIndex walks the buffer while i walks the token from its start, and both advance
            // together on each match.
            if (buffer[position] != bArr[i]) {
                IoExceptions2.fail("Invalid token");
                return 0;
            }
            i++;
        }
    }
}
