/*
 * Copies samples unchanged between buffers with equal channel counts; unequal counts go to
 * Errors2.fail.
 */
package unnamed;

import java.nio.ShortBuffer;

public class PassThroughResampler implements ShortBufferCopier2 {
    @Override
    public void copy(ShortBuffer in, int inChannelCount, ShortBuffer out, int outChannelCount, int position) {
        if (inChannelCount == outChannelCount)
            out.put(in);
        else
            Errors2.fail("Illegal use of PassThroughAudioResampler");
    }
}
