/*
 * Models the MsvAvFlags pair with a Long value: parse fills the value from a buffer and returns
 * the same object, and write emits it.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public class AvFlagsField extends AvPair<Long> {
   public AvFlagsField() {
      super(AvId.MsvAvFlags);
   }

   public AvFlagsField(long flags) {
      super(AvId.MsvAvFlags, flags);
   }

   public AvPair<Long> parse(Buffer<?> buffer) {
      buffer.synchronized__2();
      this.value = buffer.d();
      return this;
   }

   @Override
   public void write(Buffer<?> buffer) {
      // Writes three fields in a fixed order: the id as an int, then the constant 4, then the
      // value.
      buffer.static__2((int)this.avId.getValue());
      buffer.static__2(4);
      buffer.throws__2((Long)this.value);
   }
}
