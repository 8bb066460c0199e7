/*
 * Builds Digest instances from an OID and a wanted output length in bytes. digestForOid maps two
 * recognised OIDs to a Sha1Digest2 or a 256-bit Sha2Digest, and createTruncated wraps the result
 * in TruncatedDigest when its length must be cut or the OID is nistHashArc18. TruncatedDigest
 * forwards all input and reset to the inner digest and keeps only the first length bytes of its
 * final output.
 */
package unnamed;

public class DigestFactory {
   public static Digest fromParams(DigestParamsAlt params) {
      return createTruncated(params.getDigestOid(), params.getDigestLength());
   }

   /**
    * Reads the OID from getResources and the length from getFlags.
    */
   public static Digest fromParams(Placement parms) {
      return createTruncated(parms.getResources(), parms.getFlags());
   }

   public static Digest digestForOid(ObjectId oid) {
      if (oid.matches(NistOids.nistHashArc1)) {
         return new Sha1Digest2();
      } else if (oid.matches(NistOids.nistHashArc18)) {
         return new Sha2Digest(256);
      } else {
         // Any other OID goes to Failures3.fail; the null after it is only reached if that call
         // returns.
         Failures3.fail("unrecognized digest OID: ", oid);
         return null;
      }
   }

   public static Digest createTruncated(ObjectId digestOid, int digestLength) {
      Digest digest = digestForOid(digestOid);
      // A nistHashArc18 digest is always wrapped, even when the sizes match; others are wrapped
      // only on a size mismatch, e.g. size 20 with length 16.
      return !NistOids.nistHashArc18.matches(digestOid) && digest.getDigestSize() == digestLength
              ? digest
              : new DigestFactory.TruncatedDigest(digest, digestLength);
   }

   public static class TruncatedDigest implements Digest {
      public final Digest digest;
      public final int length;

      public TruncatedDigest(Digest digest, int length) {
         this.digest = digest;
         this.length = length;
      }

      @Override
      public String getAlgorithmName() {
         // The length is in bytes but the name shows bits, so length 16 gives a "/128" suffix.
         return this.digest.getAlgorithmName() + "/" + (this.length << 3);
      }

      @Override
      public int getDigestSize() {
         return this.length;
      }

      @Override
      public void updateByte(byte input) {
         this.digest.updateByte(input);
      }

      @Override
      public void update(byte[] input, int inOff, int len) {
         this.digest.update(input, inOff, len);
      }

      @Override
      public int doFinal(byte[] output, int outOff) {
         // The inner digest writes its full output, so a full-size buffer is needed before
         // copying; length must not exceed that size or arraycopy throws.
         byte[] md = new byte[this.digest.getDigestSize()];
         this.digest.doFinal(md, 0);
         System.arraycopy(md, 0, output, outOff, this.length);
         // Reports the truncated byte count, not the inner digest's.
         return this.length;
      }

      @Override
      public void reset() {
         this.digest.reset();
      }
   }
}
