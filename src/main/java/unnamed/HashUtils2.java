/*
 * Spreads hash codes by multiplying, rotating left 15 bits and multiplying again; null hashes as 0
 * before mixing.
 */
package unnamed;

public final class HashUtils2 {

      public static int hashOf(final Object value) {
         int hash = value == null ? 0 : value.hashCode();
         return mixHash(hash);
      }

      public static int mixHash(final int source) {
         long wide = (long)source;
         return (int)(461845907L * ((long)Integer.rotateLeft((int)(wide * -862048943L), 15)));
      }
}
