package unnamed;

public interface Digest {
  String getAlgorithmName();

  int getDigestSize();

  void update(byte in);

  /**
   * Feeds len bytes of in, starting at index inOff.
   */
  void update(byte[] in, int inOff, int len);

  int doFinal(byte[] out, int outOff);

  /** Reset the digest back to its initial state. */
  void reset();
}
