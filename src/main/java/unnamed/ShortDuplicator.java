/*
 * Copies each input short twice into the output buffer, so the output grows twice as fast as the
 * input is read.
 */
package unnamed;

import java.nio.ShortBuffer;

public class ShortDuplicator
  implements ShortBufferOps
{
  public ShortDuplicator() {}
  
  @Override
  public void copy(ShortBuffer paramShortBuffer, int paramInt1, ShortBuffer paramShortBuffer1, int paramInt2)
  {
    // The passed count and offset are overwritten. The loop copies what the source has left,
    // capped by half the output space; with 10 left and 15 free, it copies min(10, 7) = 7.
    paramInt1 = Math.min(paramShortBuffer.remaining(), paramShortBuffer1.remaining() / 2);
    paramInt2 = 0;
    while (paramInt2 < paramInt1)
    {
      short s = paramShortBuffer.get();
      paramShortBuffer1.put(s);
      paramShortBuffer1.put(s);
      paramInt2 += 1;
    }
  }
  
  @Override
  public int computeIndex(int paramInt1, int paramInt2, int paramInt3)
  {
    // Output index is twice the first argument; the other two arguments are unused.
    return paramInt1 << 1;
  }
}
