/*
 * Mixes each pair of consecutive 16-bit samples from src into one sample in dst. Output therefore
 * needs half the input size, as computeIndex's capacity / 2 reflects.
 */
package unnamed;

import java.nio.ShortBuffer;

public class ShortScreenBlend implements ShortBufferOps {

  @Override
  public void copy(ShortBuffer src, int srcOffset, ShortBuffer dst, int dstOffset) {
    int length = Math.min(src.remaining() / 2, dst.remaining());

    for (int i = 0; i < length; ++i) {
      int l = src.get() + 32768;
      int r = src.get() + 32768;

      int res;
      // Samples are shifted to 0..65535. If either is below the midpoint they are multiplied, e.g.
      // 16384 and 32768 give 16384; otherwise the screen formula applies.
      if (l < 32768 || r < 32768) {
        res = l * r / 32768;
      } else {
        res = (l + r << 1) - (int) ((long) l * r / 32768) - 65535;
      }

      if (res >= 65536) {
        res = 65535;
      }

      dst.put((short)(res - 32768));
    }
  }

  @Override
  public int computeIndex(int capacity, int dstOffset, int srcOffset) {
    return capacity / 2;
  }
}
