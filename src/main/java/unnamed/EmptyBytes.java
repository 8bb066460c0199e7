/*
 * Seven zero-length byte array constants; each is a separate instance, so comparing any two of
 * them with == gives false.
 */
package unnamed;

public final class EmptyBytes {
   public static final byte[] EMPTY_BYTES_A = new byte[0];
   public static final byte[] EMPTY_BYTES_B = new byte[0];
   public static final byte[] EMPTY_BYTES_C = new byte[0];
   public static final byte[] EMPTY_BYTES_D = new byte[0];
   public static final byte[] EMPTY_BYTES_E = new byte[0];
   public static final byte[] EMPTY_BYTES_F = new byte[0];
   public static final byte[] EMPTY_BYTES_G = new byte[0];
}
