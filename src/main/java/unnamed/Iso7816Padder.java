/*
 * Pads a block with one 0x80 byte followed by zeros and returns how many bytes were written.
 */
package unnamed;

public class Iso7816Padder implements PaddingScheme {

  @Override
  public int pad(byte[] block, int offset) {
    // Example: 16-byte block, offset 13 writes 80 00 00 and returns 3; offset must be below
    // block.length.
    int numPadded = block.length - offset;
    block[offset] = (byte) 0x80;
    for (int i = offset + 1; i < block.length; i++) {
      block[i] = (byte) 0x00;
    }
    return numPadded;
  }
}
