/*
 * Contract for a block cipher keyed by init with a direction; transform and process move bytes
 * between arrays at given offsets.
 */
package unnamed;

import com.hierynomus.security.SecurityException;

public interface BlockCipher {
   int process(byte[] output, int offset) throws SecurityException;

   void init(BlockCipher.Mode mode, byte[] key);

   int transform(byte[] input, int inputOffset, int length, byte[] output, int outputOffset);

   public static enum Mode {
      ENCRYPT,
      DECRYPT;

      /**
       * Returns a new array on each call.
       */
      public static BlockCipher.Mode[] allModes() {
         return new Mode[]{ENCRYPT, DECRYPT};
      }
   }
}
