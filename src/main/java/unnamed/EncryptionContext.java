/*
 * Bundles digest parameters, an iv, a nonce length and a salt. createEngine builds a
 * KeyedDigestAccumulator from the iv, the salt and a digest made from the parameters, with its
 * counter set to the nonce length. startSession runs a fresh engine over a seed sized to the
 * parameters' output length, then writes iv, nonce length, a fixed short and that seed into
 * another digest, and hands the digest and seed to a new EncryptionSession.
 */
package unnamed;

public class EncryptionContext {
   public final DigestParamsAlt key;
   public final byte[] iv;
   public final int nonceLength;
   public final byte[] salt;

   public EncryptionContext(DigestParamsAlt key, byte[] iv, int nonceLength, byte[] salt) {
      this.key = key;
      this.iv = iv;
      this.nonceLength = nonceLength;
      this.salt = salt;
   }

   public int getNonceLength() {
      return this.nonceLength;
   }

   public EncryptionSession startSession(Placement placement, byte[][] blocks) {
      // The seed buffer length follows the key parameters' output length.
      byte[] seed = new byte[this.key.getOutputLength()];
      KeyedDigestAccumulator engine = this.createEngine();
      engine.setSequence(-3);
      engine.writeBlock(seed, false);
      Digest digest = DigestFactory.fromParams(this.key);
      DigestWriter.writeBytes(this.getIv(), digest);
      DigestWriter.writeInt(this.getNonceLength(), digest);
      DigestWriter.writeShort((short) -32383, digest);
      DigestWriter.writeBytes(seed, digest);
      return new EncryptionSession(this, placement, digest, seed, blocks);
   }

   public KeyedDigestAccumulator createEngine() {
      KeyedDigestAccumulator engine = new KeyedDigestAccumulator(this.iv, this.salt, DigestFactory.fromParams(this.key));
      engine.setCounter(this.nonceLength);
      return engine;
   }

   public byte[] getIv() {
      return this.iv;
   }

   public DigestParamsAlt getKey() {
      return this.key;
   }
}
