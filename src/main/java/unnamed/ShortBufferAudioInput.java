/*
 * Reads audio through an AudioReader, passes each decoded chunk through an AudioProcessor, and
 * hands out samples one at a time from getFlags. setSize must run before reading: it stores the
 * sample rate and channel count, marks the input active, opens the reader and computes bufferSize,
 * the number of leading calls that return 0 before real samples are served. fillBuffer refills
 * pendingBuffer only once it is used up, and the input turns inactive as soon as no sample
 * remains. release drops the pending samples and resets and closes the reader.
 */
package unnamed;

import java.nio.ShortBuffer;

public class ShortBufferAudioInput extends AbstractSurfaceRenderer {
    public final AudioReader decoder;
    public AudioProcessor processor;

    /**
     * Counts the leading zero samples already returned; setSize resets it to 0.
     */
    public int bufferOffset;

    public int bufferSize;
    public boolean active;
    public ShortBuffer pendingBuffer;
    public int sampleRate;
    public int channelCount;

    public long frameCount;

    /**
     * The reader is created from the given string, and a fresh processor is built before any
     * reading.
     */
    public ShortBufferAudioInput(String str) {
        this.decoder = new AudioReader(str);
        initProcessor();
    }

    @Override
    public void release() {
        this.pendingBuffer = null;
        this.active = false;
        this.decoder.reset();
        this.decoder.close();
    }

    @Override
    public short getFlags() {
        // Once inactive, every call logs a warning and yields 0.
        if (!isActive()) {
            Log3.warn("Audio input has no remaining value.");
            return (short) 0;
        }
        int i = this.bufferOffset;
        if (i < this.bufferSize) {
            this.bufferOffset = i + 1;
            return (short) 0;
        }
        // The first refill makes a sample available if any remains; the second, after taking it,
        // looks ahead so active drops on the call that returns the last sample, not on the call
        // after it. For example, with one sample left and a reader that reports a negative count,
        // the sample is returned, pendingBuffer becomes null and active turns false.
        fillBuffer();
        // Stays 0 when no sample could be read.
        short s = 0;
        if (this.pendingBuffer != null && this.pendingBuffer.remaining() > 0) {
            s = this.pendingBuffer.get();
        }
        fillBuffer();
        ShortBuffer shortBuffer = this.pendingBuffer;
        if (shortBuffer == null || shortBuffer.remaining() < 1) {
            this.active = false;
        }
        return s;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.decoder.setEnabled(enabled);
    }

    @Override
    public void setSize(int sampleRate, int channelCount) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.active = true;
        this.decoder.open();
        this.bufferSize = Bitrates.bytesForHalfDuration(getFrameCounter(), this.sampleRate, this.channelCount);
        this.bufferOffset = 0;
    }

    public final void fillBuffer() {
        ShortBuffer shortBuffer = this.pendingBuffer;
        // Samples still unread are kept, since reading a new chunk here would replace them.
        if (shortBuffer != null && shortBuffer.remaining() > 0) {
            return;
        }
        AudioReader.ReadResult readChunk = this.decoder.readChunk();
        // A negative count marks the end of input, which leaves pendingBuffer null.
        if (readChunk.count >= 0) {
            this.pendingBuffer = this.processor.process(readChunk.data.asShortBuffer(), this.decoder.getFrameCount(), this.decoder.getOffset(), this.sampleRate, this.channelCount);
            // The reader advances only after processing, so the processor sees the offset from
            // before this chunk.
            this.decoder.advance(readChunk.count);
            return;
        }
        this.pendingBuffer = null;
    }

    @Override
    public int getCount() {
        return this.decoder.getFrameCount();
    }

    @Override
    public int getIndex() {
        return this.decoder.getIndex();
    }

    public long getDecoderFrames() {
        return this.decoder.getFramesDecoded();
    }

    @Override
    public int getOffset() {
        return this.decoder.getOffset();
    }

    public long getFrameCounter() {
        return this.frameCount;
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    public long getDecoderPosition() {
        return this.decoder.getPosition();
    }

    @Override
    public long getTimestamp() {
        // For example, 1000 frames decoded, a reader position of 400 and a frame counter of 0 give
        // 600.
        return (getDecoderFrames() - getDecoderPosition()) + getFrameCounter();
    }

    public final void initProcessor() {
        this.processor = new AudioProcessor();
    }
}
