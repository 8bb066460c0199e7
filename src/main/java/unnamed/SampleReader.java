package unnamed;

import java.nio.ShortBuffer;

/**
 * Brings a block of 16-bit samples from the rate and channel count it was decoded at to those of
 * the output: a mono block is doubled to two channels, two channels are averaged to one, and the
 * rate is changed by taking the nearest sample.
 */
public final class SampleReader {

    public ShortBuffer wrap(ShortBuffer samples, int inRate, int inChannels, int outRate, int outChannels) {
        if (inRate == outRate && inChannels == outChannels) {
            return samples;
        }
        int inFrames = samples.remaining() / inChannels;
        int outFrames = (int) ((long) inFrames * outRate / inRate);
        ShortBuffer out = ShortBuffer.allocate(outFrames * outChannels);
        int base = samples.position();
        for (int f = 0; f < outFrames; f++) {
            int at = base + (int) ((long) f * inRate / outRate) * inChannels;
            for (int c = 0; c < outChannels; c++) {
                int sample;
                if (inChannels == outChannels) {
                    sample = samples.get(at + c);
                } else if (outChannels == 1) {
                    int sum = 0;
                    for (int k = 0; k < inChannels; k++) {
                        sum += samples.get(at + k);
                    }
                    sample = sum / inChannels;
                } else {
                    sample = samples.get(at + Math.min(c, inChannels - 1));
                }
                out.put((short) sample);
            }
        }
        out.flip();
        return out;
    }
}
