/*
 * AudioResampler that handles only equal input and output rates, copying samples unchanged; any
 * other rate pair goes to ArgumentChecks.fail.
 */
package unnamed;

import java.nio.ShortBuffer;

public class PassThroughAudioResampler implements AudioResampler {
    @Override
    public void resample(ShortBuffer inputBuffer, int inputRate, ShortBuffer outputBuffer,
                         int outputRate, int numChannels) {
        // pass through audio resampling
        if (inputRate == outputRate) {
            // put copies every remaining input sample, advancing the positions of both buffers.
            outputBuffer.put(inputBuffer);
        } else {
            ArgumentChecks.fail("Illegal use of PassThroughAudioResampler");
        }
    }
}
