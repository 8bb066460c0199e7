/*
 * Wraps a byte array in a payload paired with a new Compressor and a compressed flag that defaults
 * to false.
 */
package unnamed;

public class BinaryPayload extends HandledPayload<Compressor> {
   public boolean compressed;

   public BinaryPayload(byte[] data) {
      this(data, false);
   }

   public BinaryPayload(byte[] data, boolean compressed) {
      super(new Compressor(), data);
      this.compressed = compressed;
   }
}
