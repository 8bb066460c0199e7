/*
 * Block cipher contract that adds a second block-size getter and a transform from an input buffer
 * range into an output buffer at an offset.
 */
package unnamed;

public interface BlockTransform extends BlockCipher2 {
   int getBlockSize2();

   int transform(byte[] input, int inOffset, int length, byte[] output, int outOffset);
}
