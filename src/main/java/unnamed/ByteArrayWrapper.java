/*
 * Passes a byte array and flag unchanged to the OctetString2 constructor, adding nothing else.
 */
package unnamed;

public class ByteArrayWrapper extends OctetString2 {
   public ByteArrayWrapper(byte[] bytes, boolean flag) {
      super(bytes, flag);
   }
}
