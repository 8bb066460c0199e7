/*
 * Copies a run of shorts from one buffer position to another and picks the copy routine by
 * comparing the source and destination offsets.
 */
package unnamed;

import java.nio.ShortBuffer;

public class ShortBufferCopier implements AudioResampler {
    @Override
    public void copyShorts(ShortBuffer shorts, int srcPos, ShortBuffer dest, int newPos, int count) {
        // For example, srcPos 2 with newPos 5 goes to copyBackward, 5 with 2 goes to copyForward,
        // and equal offsets go to copySame.
        if (srcPos < newPos)
            AudioResampler.copyBackward.copyShorts(shorts, srcPos, dest, newPos, count);
        else if (srcPos > newPos)
            AudioResampler.copyForward.copyShorts(shorts, srcPos, dest, newPos, count);
        else
            AudioResampler.copySame.copyShorts(shorts, srcPos, dest, newPos, count);
    }
}
