/*
 * Declares how to compute an index from x, y and a maximum width, and how to copy between short
 * buffers at given offsets.
 */
package unnamed;

import java.nio.ShortBuffer;

/**
 * Operations on short buffers, with three shared implementations.
 */
public interface ShortBufferOps {

    ShortBufferOps PRIMARY = new ShortScreenBlend();

    ShortBufferOps SECONDARY = new ShortDuplicator();

    ShortBufferOps FALLBACK = new ShortCopyOps();

    int computeIndex(int x, int y, int maxWidth);

    void copy(ShortBuffer src, int srcOffset, ShortBuffer dst, int dstOffset);
}
