/*
 * Mixes audio samples. copy reads two shorts per output, shifts each into 0..0xFFFF by adding
 * 0x8000, combines them, clamps the result and shifts it back. mixSample ignores both sample
 * arguments and halves digitalData.
 */
package unnamed;

import java.nio.ShortBuffer;

public class ScreenBlend implements SampleMixer {
  @Override
  public int mixSample(int digitalData, int sample1, int sample2) {
    return digitalData / 2;
  }

  @Override
  public void copy(ShortBuffer srcAudio, int mode, ShortBuffer targetAudio, int offset) {
    // Each output takes two input shorts; for example, 10 remaining source shorts and 8 target
    // slots give 5 outputs.
    int len = Math.min(srcAudio.remaining() / 2, targetAudio.remaining());
    for (int i = 0; i < len; ++i) {
      int src = (int) srcAudio.get() + 0x8000;
      int dst = (int) srcAudio.get() + 0x8000;
      // product of two loud samples exceeds the int range, so it is taken as long
      int mix =
        ((src >= 0x8000) && (dst >= 0x8000)) ?
          (((src + dst) << 1) - (int) (((long) src * dst) / 0x8000) - 0xFFFF) :
          ((src * dst) / 0x8000);
      // The branch where both values are at least 0x8000 can exceed 16 bits: 0xFFFF and 0xFFFF
      // give 262140 - 131068 - 65535 = 65537, which clamps to 0xFFFF and outputs 0x7FFF.
      if (mix >= 0x10000) mix=0xFFFF;
      targetAudio.put((short) (mix - 0x8000));
    }
  }
}
