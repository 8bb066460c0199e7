package unnamed;

import java.nio.ShortBuffer;

/**
 * Encapsulates how input buffer data is written to output buffer data.
 */
public interface ShortBufferCopier2 {

    /** Provides the default {@link ShortBufferCopier2}. */
    ShortBufferCopier2 DEFAULT = new DefaultResampler();

    /**
     * Alternative shared implementations, selectable alongside DEFAULT.
     */
    ShortBufferCopier2 BULK = new UpsampleResampler();

    ShortBufferCopier2 SAFE = new PassThroughResampler();

    /**
     * srcOffset indexes into src and dstOffset into dst.
     */
    void resample(
            ShortBuffer src, int srcOffset, ShortBuffer dst, int dstOffset, int durationCount);

}
