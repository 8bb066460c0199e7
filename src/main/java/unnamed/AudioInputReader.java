/*
 * Supplies decoded audio one short sample at a time, preceded by a run of zero samples covering
 * the offset. seekTo records the rate and channel count, starts the decoder, sizes the silent
 * prefix and marks the reader playing. getPriority then returns zeros until that prefix is used
 * up. After that it draws samples from shortBuffer, which refillBuffer replaces with the decoder's
 * next block whenever it runs dry. A negative block size ends playback. pause drops the buffer and
 * flushes and stops the decoder.
 */
package unnamed;

import java.nio.ShortBuffer;

/**
 * Provides samples decoded by an {@link AudioDecoder}.
 */
public class AudioInputReader extends PlayerBase {
    public final AudioDecoder decoder;
    /**
     * Current decoded block as shorts; null before the first read, after pause, and once the
     * decoder reports the end.
     */
    public ShortBuffer shortBuffer;
    public SampleReader reader;
    /**
     * Count of leading zero samples, derived in seekTo from the offset, sample rate and channel
     * count; frameIndex counts how many have been returned.
     */
    public int bufferFrames;
    public int frameIndex;
    public int sampleRate;
    public int channelCount;
    public boolean playing;
    public long offset;

    public AudioInputReader(String url) {
        decoder = new AudioDecoder(url);
        createReader();
    }

    @Override
    public long getTimestamp() {
        // Decoded position relative to the stream's start, shifted forward by offset.
        return getDecodedPosition() - getStartPosition() + getOffset();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        decoder.setEnabled(enabled);
    }

    @Override
    public void pause() {
        shortBuffer = null;
        playing = false;
        decoder.flush();
        decoder.stop();
    }

    @Override
    public short getPriority() {
        if(!isPlaying()) {
            ThrowHelper.fail("Audio input has no remaining value.");
            return 0;
        }

        // Leading silence covering the offset.
        if(frameIndex < bufferFrames) {
            frameIndex++;
            return 0;
        }

        refillBuffer();
        short value = 0;
        if(shortBuffer != null && shortBuffer.remaining() > 0)
            value = shortBuffer.get();

        // Refilling again after the read detects the end now, so isPlaying turns false on the call
        // that returned the last sample rather than on the next call.
        refillBuffer();
        if(shortBuffer == null || shortBuffer.remaining() < 1) {
            playing = false;
        }

        return value;
    }

    @Override
    public void seekTo(int sampleRate, int channelCount) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.playing = true;

        decoder.start();

        bufferFrames = RateMath.halfCeilProduct(getOffset(), this.sampleRate, this.channelCount);
        frameIndex = 0;
    }

    public final void refillBuffer() {
        // A buffer with samples left is kept, so the decoder is only read once the current block
        // is used up.
        if(shortBuffer != null && shortBuffer.remaining() > 0)
            return;

        AudioDecoder.Block block = decoder.readBlock();

        if(block.size < 0) {
            shortBuffer = null;
        } else {
            shortBuffer = reader.wrap(
                    block.buffer.asShortBuffer(),
                    decoder.getPosition(),
                    decoder.getIndex(),
                    sampleRate,
                    channelCount
            );
            // The decoder advances only after wrap, so wrap receives the position and index of the
            // block being wrapped.
            decoder.advance(block.size);
        }
    }

    @Override
    public int getPosition() {
        return decoder.getPosition();
    }

    public long getDecodedPosition() {
        return decoder.getDecodedPosition();
    }

    @Override
    public int getBufferSize() {
        return decoder.getBufferSize();
    }

    @Override
    public int getIndex() {
        return decoder.getIndex();
    }

    public long getOffset() {
        return offset;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public long getStartPosition() {
        return decoder.getStartPosition();
    }

    public final void createReader() {
        reader = new SampleReader();
    }
}
