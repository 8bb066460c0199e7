/*
 * Writes 0x80 at inOff and zeros to the array end, then returns how many bytes it wrote.
 */
package unnamed;

public class IsoPadding implements PaddingScheme {

    @Override
    public int addPadding(byte[] in, int inOff) {

        int count = in.length - inOff;

        in[inOff++] = (byte) 0x80;

        while (inOff < in.length) {
            in[inOff++] = 0;
        }

        return count;
    }
}
