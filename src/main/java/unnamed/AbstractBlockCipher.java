/*
 * Transforms a run of whole blocks by calling the subclass's processBlock once per block. The
 * source advances by the block size, and the output advances by whatever each call reports. The
 * sum of those reports is returned, and getBlockSize2 simply forwards to getBlockSize.
 */
package unnamed;

public abstract class AbstractBlockCipher implements BlockTransform
{
    @Override
    public int transform( byte[] input, int offset, int length, byte[] output, int outputStart )
    {
        int blockSize = this.getBlockSize();
        byte[] sourceBuffer = input;
        int sourcePosition = offset;
        // The length counts blocks, not bytes: with a block size of 16 and a length of 3, 48 bytes
        // are copied when the buffers alias.
        int totalLength = blockSize * length;
        // Copy the input first when it shares its buffer with the output
        if ( input == output )
        {
            sourceBuffer = new byte[totalLength];
            System.arraycopy( output, offset, sourceBuffer, 0, totalLength );
            sourcePosition = 0;
        }

        int i = 0;
        int outputOffset = 0;
        while ( i != length )
        {
            // The output offset advances by the count processBlock returns, which need not equal
            // blockSize.
            outputOffset += this.processBlock( sourceBuffer, sourcePosition, output, outputStart + outputOffset );
            sourcePosition += blockSize;
            i++;
        }

        return outputOffset;
    }

    @Override
    public int getBlockSize2()
    {
        return this.getBlockSize();
    }
}
