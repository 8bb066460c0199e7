/*
 * Collects written bytes in a little-endian buffer and passes them to the subclass in chunkSize
 * pieces through processBlock. hash() flushes whole chunks, hands any shorter tail to
 * processRemaining once, then returns buildResult. Each processBlock call must consume chunkSize
 * bytes, or the drain loops never end.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BlockBuffer extends AbstractSink {
    public final ByteBuffer buffer;
    public final int blockSize;
    public final int chunkSize;

    public BlockBuffer(int size) {
        this(size, size);
    }

    public BlockBuffer(int chunkSize, int blockSize) {
        // blockSize must be a whole number of chunks, e.g. chunkSize 8 with blockSize 64.
        Checks.checkArgument(blockSize % chunkSize == 0);
        this.buffer = ByteBuffer.allocate(blockSize + 7).order(ByteOrder.LITTLE_ENDIAN);
        this.blockSize = blockSize;
        this.chunkSize = chunkSize;
    }

    public abstract void processBlock(ByteBuffer byteBuffer);

    public abstract void processRemaining(ByteBuffer byteBuffer);

    @Override
    public final ByteSink putByte(byte b) {
        this.buffer.put(b);
        drainIfFull();
        return this;
    }

    @Override
    public final ByteSink putBytes(byte[] bytes, int offset, int length) {
        return feedBuffer(ByteBuffer.wrap(bytes, offset, length).order(ByteOrder.LITTLE_ENDIAN));
    }

    public final void drainIfFull() {
        // Capacity is blockSize + 7, so remaining drops below 8 exactly when position reaches
        // blockSize: with blockSize 64 the capacity is 71 and the drain runs at position 64.
        if (this.buffer.remaining() < 8) {
            drainBlocks();
        }
    }

    public final ByteSink feedBuffer(ByteBuffer byteBuffer) {
        if (byteBuffer.remaining() <= this.buffer.remaining()) {
            this.buffer.put(byteBuffer);
            drainIfFull();
            return this;
        }
        // Input too big for the buffer: top it up to exactly blockSize, drain it, process further
        // full chunks straight from the input without copying, and keep only the short tail.
        int missing = this.blockSize - this.buffer.position();
        for (int i = 0; i < missing; i++) {
            this.buffer.put(byteBuffer.get());
        }
        drainBlocks();
        while (byteBuffer.remaining() >= this.chunkSize) {
            processBlock(byteBuffer);
        }
        this.buffer.put(byteBuffer);
        return this;
    }

    public final void drainBlocks() {
        BufferUtils.flipBuffer(this.buffer);
        while (this.buffer.remaining() >= this.chunkSize) {
            processBlock(this.buffer);
        }
        // compact moves the unread tail, shorter than chunkSize, to the front and returns the
        // buffer to write mode.
        this.buffer.compact();
    }

    @Override
    public final HashCode hash() {
        drainBlocks();
        BufferUtils.flipBuffer(this.buffer);
        if (this.buffer.remaining() > 0) {
            processRemaining(this.buffer);
            Buffer remaining = this.buffer;
            BufferUtils.setBufferPosition(remaining, remaining.limit());
        }
        return buildResult();
    }

    public abstract HashCode buildResult();
}
