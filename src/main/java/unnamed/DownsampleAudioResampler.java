/*
 * Lowers the sample rate by copying some input frames and skipping others, interleaving the two
 * choices so that dropped frames are spread across the buffer. Only mono or stereo input is
 * handled, and the input rate must not be below the output rate.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ShortBuffer;

public class DownsampleAudioResampler implements Resampler {
   @Override
   public void resample(ShortBuffer inSamples, int inSps, ShortBuffer outSamples, int outSps, int numChannels) {
      if (inSps >= outSps) {
         if (numChannels != 1 && numChannels != 2) {
            DebugLog.log("Illegal use of DownsampleAudioResampler. Channels:", numChannels);
         } else {
            int inSamplesLeft = inSamples.remaining() / numChannels;
            // Counts are in frames: 1000 frames going from 48000 to 44100 give ceil(918.75) = 919
            // kept and 81 dropped.
            int outSamplesTotal = (int)Math.ceil(inSamplesLeft * ((double)outSps / inSps));
            int dropSamplesTotal = inSamplesLeft - outSamplesTotal;
            float outRatio = ratio(outSamplesTotal, outSamplesTotal);
            float dropRatio = ratio(dropSamplesTotal, dropSamplesTotal);
            int dropSamplesLeft = dropSamplesTotal;
            int outSamplesLeft = outSamplesTotal;

            // Keep or drop samples so that both remain evenly spread
            while(outSamplesLeft > 0) {
               // A frame is kept when no drops remain or the share of keeps still owed is at least
               // the share of drops still owed; both shares start at 1.0, so the first frame is
               // always kept.
               if (dropSamplesLeft == 0 || outRatio >= dropRatio) {
                  outSamples.put(inSamples.get());
                  if (numChannels == 2) {
                     outSamples.put(inSamples.get());
                  }

                  --outSamplesLeft;
                  outRatio = ratio(outSamplesLeft, outSamplesTotal);
               } else {
                  ((Buffer) inSamples).position(inSamples.position() + numChannels);
                  --dropSamplesLeft;
                  dropRatio = ratio(dropSamplesLeft, dropSamplesTotal);
               }
            }

         }
      } else {
         Preconditions2.fail("Illegal use of DownsampleAudioResampler");
      }
   }

   public static float ratio(int a, int b) {
      return (float)a / (float)b;
   }
}
