/*
 * An AV pair for the single-host id that holds an 8-byte value and 32 bytes of custom data. read
 * fills both from a buffer, and write emits the id, the length 48, two long fields, and both byte
 * arrays.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public class SingleHostAvPair extends AvPair<byte[]> {
   public byte[] customData;

   public SingleHostAvPair() {
      super(AvId.MsvAvSingleHost);
   }

   public SingleHostAvPair read(Buffer<?> buf) {
      buf.synchronized__2();
      buf.d();
      buf.k(4);
      // value is taken with a length of 8 and customData with a length of 32, after the three
      // preceding buffer calls.
      this.value = buf.transient__2(8);
      this.customData = buf.transient__2(32);
      return this;
   }

   @Override
   public void write(Buffer<?> buffer) {
      buffer.static__2((int)this.avId.getValue());
      // The declared length is 48, followed by the long 48 and the long 0 before the two arrays.
      buffer.static__2(48);
      long offset = 48L;
      buffer.throws__2(offset);
      buffer.throws__2(0L);
      buffer.import__2(this.value);
      buffer.import__2(this.customData);
   }
}
