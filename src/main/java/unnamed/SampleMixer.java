/*
 * Contract for copying and weighted mixing of 16-bit samples, with three shared implementations as
 * constants.
 */
package unnamed;

import java.nio.ShortBuffer;

public interface SampleMixer {
   SampleMixer copyImpl = new ScreenBlend();
   SampleMixer scaleImpl = new ScaleMixer();
   SampleMixer mixImpl = new ShortBufferCopier();

   void copy(ShortBuffer input, int inputOffset, ShortBuffer output, int outputOffset);

   int mixSample(int first, int second, int weight);
}
