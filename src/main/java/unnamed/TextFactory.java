package unnamed;

/** Builds {@link Titled} entries from a digest. */
public class TextFactory {

  /**
   * Creates an entry that also carries the given length. The offset is the digest size shifted
   * left by two.
   */
  public static Titled createWithLength(
      final Digest digest, final int targetLength, final CipherMode mode) {
    // Shifting left by two multiplies by four, so a 32-byte digest gives offset 128.
    return new SizedText(digest.getDigestSize() << 2, targetLength, digest.getAlgorithmName(), mode);
  }

  /**
   * Creates an entry without a length. The offset is the digest size shifted left by two.
   */
  public static Titled create(final Digest digest, final CipherMode mode) {
    // Same offset rule as createWithLength: a 20-byte digest gives offset 80.
    return new PlainText(digest.getDigestSize() << 2, digest.getAlgorithmName(), mode);
  }

  /** Entry with an explicit length, titled with the digest's algorithm name. */
  public static class SizedText implements Titled {
    /**
     * Four times the digest size, as set by the factory methods.
     */
    public final int offset;
    public final int length;
    public final String text;
    public final CipherMode style;

    public SizedText(final int offset, final int length, final String text, final CipherMode style) {
      this.offset = offset;
      this.length = length;
      this.text = text;
      this.style = style;
    }

    @Override
    public String getTitle() {
      return text;
    }
  }

  /** Entry without a length, titled with the digest's algorithm name. */
  public static class PlainText implements Titled {
    /**
     * Four times the digest size, as set by the factory methods.
     */
    public final int offset;
    public final String text;
    public final CipherMode style;

    public PlainText(final int offset, final String text, final CipherMode style) {
      this.offset = offset;
      this.text = text;
      this.style = style;
    }

    @Override
    public String getTitle() {
      return text;
    }
  }
}
