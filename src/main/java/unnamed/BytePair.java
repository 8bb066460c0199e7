package unnamed;

/**
 * A pair of <code>byte[]</code> objects.
 */
public class BytePair {
  public final byte[] first;
  public final byte[] second;

  /**
   * Both arrays are kept by reference, so later changes to them show through first and second.
   */
  public BytePair(byte[] first, byte[] second) {
    this.first = first;
    this.second = second;
  }
}
