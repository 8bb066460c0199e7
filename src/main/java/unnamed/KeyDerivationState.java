/*
 * Fills a target buffer with one digest block computed over the prefix, the two length fields and
 * the suffix. It can advance lengthHigh after each block, so successive calls hash different
 * input. Callers set lengthLow and lengthHigh before hashing, and the same digest object serves
 * every call.
 */
package unnamed;

public class KeyDerivationState {

  public final byte[] prefix;
  public final byte[] suffix;
  public final Digest digest;
  public int lengthLow;
  public int lengthHigh;

  public KeyDerivationState(final byte[] prefix, final byte[] suffix, final Digest digest) {
    this.prefix = prefix;
    this.suffix = suffix;
    this.digest = digest;
  }

  public void setLengthHigh(final int lengthHigh) {
    this.lengthHigh = lengthHigh;
  }

  public void setLengthLow(final int lengthLow) {
    this.lengthLow = lengthLow;
  }

  public void updateBlock(final byte[] target, final boolean increment) {
    updateBlockAt(target, increment, 0);
  }

  public void updateBlockAt(final byte[] target, final boolean increment, final int offset) {
    finishInto(target, offset);
      if (increment) {
          this.lengthHigh++;
      }
  }

    public byte[] finishInto(final byte[] target, final int offset) {
        int targetAvailable = target.length - offset;
        // The output goes at offset, so at least getDigestSize bytes must remain after it.
        // Otherwise Errors2.fail is called, and null is returned if that call returns.
        if (targetAvailable >= digest.getDigestSize()) {
            digest.update(prefix, 0, prefix.length);

            // The digest input order is: the prefix; all four bytes of lengthLow, high byte first;
            // the low two bytes of lengthHigh; a 0xff byte; then the suffix. Example: lengthLow 1
            // and lengthHigh 0x0102 give 00 00 00 01 01 02 ff. Bits of lengthHigh above the low 16
            // are dropped.
            digest.updateByte((byte) (lengthLow >>> 24));
            digest.updateByte((byte) (lengthLow >>> 16));
            digest.updateByte((byte) (lengthLow >>> 8));
            digest.updateByte((byte) lengthLow);

            digest.updateByte((byte) (lengthHigh >>> 8));
            digest.updateByte((byte) lengthHigh);
            digest.updateByte((byte) 0xff);

            digest.update(suffix, 0, suffix.length);

            digest.doFinal(target, offset);
            return target;
        } else {
            Errors2.fail("target length is less than digest size.");
            return null;
        }
    }

}
