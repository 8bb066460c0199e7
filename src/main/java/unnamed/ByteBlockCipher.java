/*
 * Contract for codecs that process data in fixed-size byte blocks.
 */
package unnamed;

public interface ByteBlockCipher extends Codec{
    int getBlockSize();
    int processBytes2(byte[] in, int inOff, int length, byte[] out, int outOff);
}
