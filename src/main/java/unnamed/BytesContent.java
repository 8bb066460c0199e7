/*
 * Passes a byte array and a flag unchanged to the ByteArrayValue2 constructor.
 */
package unnamed;

public class BytesContent extends ByteArrayValue2 {
   public BytesContent(byte[] bytes, boolean flag) {
      super(bytes, flag);
   }
}
