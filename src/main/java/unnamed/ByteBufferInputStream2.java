/*
 * Reads a sequence of ByteBuffers as a single InputStream without moving the buffers' own
 * positions. A private cursor, bufferPosition, tracks progress inside the current buffer, and the
 * stream ends once bufferIndex reaches the buffer count.
 */
package unnamed;

import com.google.protobuf.Internal;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;

public class ByteBufferInputStream2 extends InputStream {
    public int arrayOffset;
    public long directAddress;
    public byte[] array;
    public Iterator<ByteBuffer> buffers;
    public int bufferIndex;
    public int bufferPosition;
    public int bufferCount;
    public ByteBuffer currentBuffer;
    public boolean backedByArray;

    public ByteBufferInputStream2(Iterable<ByteBuffer> data) {
        // The iterable is walked twice, once through the kept iterator and once to count, so it
        // must yield the same buffers both times.
        buffers = data.iterator();

        bufferCount = 0;
        for (ByteBuffer buffer : data) {
            bufferCount++;
        }
        bufferIndex = -1;

        // bufferIndex starts at -1 so the first advance makes it 0. With no buffers it is set to
        // 0, equal to the count, so every read returns -1 at once.
        if (!advanceBuffer()) {
            currentBuffer = Internal.EMPTY_BYTE_BUFFER;
            bufferIndex = 0;
            bufferPosition = 0;
            directAddress = 0;
        }
    }

    public final boolean advanceBuffer() {
        bufferIndex ++;
        if (!buffers.hasNext()) {
            return false;
        }

        currentBuffer = buffers.next();
        bufferPosition = currentBuffer.position();
        if (currentBuffer.hasArray()) {
            backedByArray = true;
            array = currentBuffer.array();
            arrayOffset = currentBuffer.arrayOffset();
        } else {
            backedByArray = false;
            directAddress = DirectMemory.addressOf(currentBuffer);
            array = null;
        }

        return true;
    }

    public final void consumeBytes(int length) {
        bufferPosition += length;
        if (bufferPosition == currentBuffer.limit()) {
            advanceBuffer();
        }
    }


    @Override
    public int read(byte[] data, int offset, int length) {
        if (bufferIndex == bufferCount) {
            return -1;
        }

        // A read never spans two buffers: with limit 10, cursor 7 and 5 bytes requested, it
        // returns 3.
        int remaining = currentBuffer.limit() - bufferPosition;
        if (length > remaining) {
            length = remaining;
        }

        if (backedByArray) {
            System.arraycopy(array, arrayOffset + bufferPosition, data, offset, length);
        } else {
            int position = currentBuffer.position();

            BufferOps.setPosition(currentBuffer, bufferPosition);
            currentBuffer.get(data, offset, length);

            BufferOps.setPosition(currentBuffer, position);
        }

        consumeBytes(length);
        return length;
    }

    @Override
    public int read() {
        if (bufferIndex == bufferCount) {
            return -1;
        }
        int value;
        if (backedByArray) {
            value = array[bufferPosition + arrayOffset];
            consumeBytes(1);
        } else {
            value = DirectMemory.getByte(directAddress + bufferPosition);
            consumeBytes(1);
        }
        // Masking maps the signed byte into 0 to 255, so a byte of -1 comes back as 255 and is not
        // taken for end of stream.
        return value & 0xFF;
    }
}
