/*
 * Splits a private key encoding of exactly four key-size blocks into two key and IV pairs, and
 * joins them back in the same order.
 */
package unnamed;

@Deprecated
public class ParsedPrivateKey extends LegacyWrapper2 {
  public final KeyIvPair2 firstHalf;
  public final KeyIvPair secondHalf;

  public ParsedPrivateKey(KeyParameters parameterSet, byte[] encoded) {
    super(true, parameterSet);
    int keySize = parameterSet.getKeySize();
    // E.g. a key size of 32 needs 128 bytes: bytes 0 to 63 form the first pair and 64 to 127 the
    // second.
    if (encoded.length != 4 * keySize) {
      Failures.illegalArgument("private key encoding does not match parameters");
      throw null;
    }
    firstHalf =
        new KeyIvPair2(
            ByteArrays.slice(encoded, 0, keySize), ByteArrays.slice(encoded, keySize, 2 * keySize));
    secondHalf =
        new KeyIvPair(
            ByteArrays.slice(encoded, 2 * keySize, 3 * keySize),
            ByteArrays.slice(encoded, 3 * keySize, 4 * keySize));
  }

  public byte[] getEncoded() {
    return ByteArrays.concat(
        firstHalf.key, firstHalf.iv, secondHalf.keyBytes, secondHalf.ivBytes);
  }
}
