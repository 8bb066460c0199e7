/*
 * Reports blockBytes as the block size. processBytes2 runs processBlock over blockCount
 * consecutive blocks and returns the total bytes written.
 */
package unnamed;

public abstract class ChunkedCodec implements ByteBlockCipher {
   @Override
   public int getBlockSize() {
      return this.blockBytes();
   }

   @Override
   public int processBytes2(byte[] in, int inOff, int blockCount, byte[] out, int outOff) {
      int blockSize = this.blockBytes();
      int total = blockCount * blockSize;
      int block = 0;
      // Work on a copy when input and output share the same array
      if (in == out) {
         in = new byte[total];
         // With blockCount 3 and blockSize 16, 48 bytes are copied, so written blocks cannot
         // overwrite input not yet read.
         System.arraycopy(out, inOff, in, 0, total);
         inOff = 0;
      }

      int written = 0;
      for (; block != blockCount; block++) {
         // The output offset advances by what processBlock returns, while the input offset
         // advances by blockSize.
         written += this.processBlock(in, inOff, out, outOff + written);
         inOff += blockSize;
      }

      return written;
   }
}
