/*
 * Generates a key pair from a seed using polynomial vectors sized by MlKemParams. deriveKeys
 * hashes the seed and rank into 64 bytes, expands the first 32 into a rank-by-rank matrix through
 * expandMatrix and samples secret and error vectors from the last 32. It combines these into the
 * public vector and returns the packed public key and the encoded secret vector. expandMatrix
 * fills each polynomial by squeezing the XOF and calling sampleNtt until 256 coefficients are set.
 */
package unnamed;

public class MatrixKeyGen {
   public final MlKemParams params;

   public MatrixKeyGen(MlKemParams params) {
      this.params = params;
   }

   /** Rejection-samples 12-bit values below 3329 from the buffer into the polynomial. */
   public static int sampleNtt(Polynomial poly, int offset, int count, byte[] buf, int bufLen) {
      int sampled = 0;

      for(int pos = 0; sampled < count && pos + 3 <= bufLen; pos += 3) {
         // Each 3 bytes give two 12-bit values: bytes 0x01, 0x23, 0x45 give 0x301 = 769 from the
         // first byte and the low nibble of the second, and 0x452 = 1106 from its high nibble and
         // the third; both are kept.
         short first = (short)((buf[pos] & 255 | (buf[pos + 1] & 255) << 8) & 4095);
         short second = (short)(((buf[pos + 1] & 255) >> 4 | (buf[pos + 2] & 255) << 4) & 4095);
         if (first < 3329) {
            poly.setCoefficient(offset + sampled, first);
            ++sampled;
         }

         // The second value is skipped once count is reached, so the result never exceeds count;
         // trailing bytes short of a 3-byte group are left unread.
         if (sampled < count && second < 3329) {
            poly.setCoefficient(offset + sampled, second);
            ++sampled;
         }
      }

      return sampled;
   }

   public byte[] encodeVector(StateArray vector) {
      byte[] encoded = new byte[this.params.getPolyVectorBytes()];
      vector.toBytes(encoded, 0);
      return encoded;
   }

   public byte[][] deriveKeys(byte[] seedInput) {
      int rank = this.params.getRank();
      StateArray secret = new StateArray(rank);
      StateArray error = new StateArray(rank);
      byte[] seeds = new byte[64];
      // The rank byte is appended before hashing, so one seed yields different seeds for different
      // ranks.
      MlKemParams.hash512(ByteArrays.append(seedInput, (byte)rank), seeds);
      StateArray[] matrix = new StateArray[rank];

      byte index;
      for(index = 0; index < rank; ++index) {
         matrix[index] = new StateArray(rank);
      }

      expandMatrix(matrix, seeds, false);
      ByteBuffer2 prf = new ByteBuffer2(256);
      byte nonce;
      // An eta1 of 2 selects the eta-2 sampler; any other value uses eta-3.
      if (this.params.getEta1() == 2) {
         index = 0;

         for(nonce = 0; index < rank; ++nonce) {
            secret.get(index).sampleNoiseEta2(prf, seeds, 32, nonce);
            ++index;
         }

         int errorIndex = 0;

         // The nonce is not reset, so the error polynomials continue after the secret ones: with
         // rank 3, secret uses 0 to 2 and error 3 to 5.
         for(; errorIndex < rank; ++nonce) {
            error.get(errorIndex).sampleNoiseEta2(prf, seeds, 32, nonce);
            ++errorIndex;
         }
      } else {
         index = 0;

         for(nonce = 0; index < rank; ++nonce) {
            secret.get(index).sampleNoiseEta3(prf, seeds, 32, nonce);
            ++index;
         }

         int errorIndex = 0;

         for(; errorIndex < rank; ++nonce) {
            error.get(errorIndex).sampleNoiseEta3(prf, seeds, 32, nonce);
            ++errorIndex;
         }
      }

      secret.finishAll();
      error.finishAll();
      StateArray publicVector = new StateArray(rank);

      for(index = 0; index < rank; ++index) {
         // Public polynomial index is row index of the matrix combined with the secret vector.
         StateArray.combine(publicVector.get(index), matrix[index], secret, this.params);
         publicVector.get(index).finishAll();
      }

      publicVector.xorWith(error);
      publicVector.finalizeAll();
      byte[] publicKey = this.packPublicKey(publicVector, seeds);
      byte[] secretKey = this.encodeVector(secret);
      // Index 0 holds the public key and index 1 the encoded secret vector.
      byte[][] keys = new byte[][]{publicKey, secretKey};
      return keys;

       }

   public void expandMatrix(StateArray[] matrix, byte[] seed, boolean transposed) {
      int rank = this.params.getRank();
      ByteBuffer2 xof = new ByteBuffer2(128);
      byte[] buf = new byte[506];

      for(int row = 0; row < rank; ++row) {
         for(int col = 0; col < rank; ++col) {
            xof.reset();
            xof.update(seed, 0, 32);
            byte last;
            // The two index bytes follow the 32-byte seed, column then row unless transposed;
            // deriveKeys uses the non-transposed order.
            if (transposed) {
               xof.updateByte((byte)row);
               last = (byte)col;
            } else {
               xof.updateByte((byte)col);
               last = (byte)row;
            }

            xof.updateByte(last);
            xof.squeeze(buf, 0, 504);
            // 504 bytes yield up to 336 candidates; rejections can leave fewer than 256, which the
            // loop below tops up.
            int filled = sampleNtt(matrix[row].get(col), 0, 256, buf, 504);

            int bufLen;
            for(bufLen = 504; filled < 256; filled += sampleNtt(matrix[row].get(col), filled, 256 - filled, buf, bufLen)) {
               // Bytes past the last full 3-byte group are carried over; since 504 and 168 are
               // multiples of 3, leftover is 0 in these calls.
               int leftover = bufLen % 3;

               // keep the unused tail bytes at the start of the buffer
               for(int k = 0; k < leftover; ++k) {
                  buf[k] = buf[bufLen - leftover + k];
               }

               xof.squeeze(buf, leftover, 336);
               bufLen = leftover + 168;
            }
         }
      }

   }

   public byte[] packPublicKey(StateArray vector, byte[] seed) {
      int keyLength = this.params.getEncapsulationKeyLength();
      int vectorBytes = this.params.getPolyVectorBytes();
      byte[] key = new byte[keyLength];
      vector.toBytes(key, 0);
      // The 32-byte matrix seed follows the vector bytes, so keyLength must be at least
      // vectorBytes plus 32.
      System.arraycopy(seed, 0, key, vectorBytes, 32);
      return key;
   }
}
