/*
 * Writes a fixed byte sequence and checks that received bytes equal it. write opens one writer
 * sized to the expected length on first use and reuses it afterwards. match reads from the
 * inherited buffer once enough bytes are filled.
 */
package unnamed;

import java.io.IOException;

public class ExpectedBytesMatcher extends ExchangeStep {
   public int readPosition;
   public BufferWriter sink;
   public BufferSource2 factory;
   public int length;
   public byte[] expected;

   public ExpectedBytesMatcher(BufferSource2 factory, byte[] expected) {
      this.factory = factory;
      this.length = expected.length;
      this.expected = expected;
      // The inherited expectedLength is set to the size of the expected array.
      this.expectedLength = this.length;
   }

   @Override
   public void write() throws IOException {
      BufferWriter current = this.sink;
      if (current == null) {
         current = this.factory.openAt(this.length);
         this.sink = current;
      }

      current.write(this.expected);
   }

   @Override
   public int match() {
      int expectedSize = this.expected.length;
      int available = this.filled;
      int index = 0;
      // With fewer filled bytes than expected, nothing is consumed and 0 is returned.
      if (available >= expectedSize) {
         int position;
         int end;
         while (true) {
            position = this.readPosition;
            end = this.filled;
            if (position >= end) {
               break;
            }

            byte[] buffer = this.buffer;
            this.readPosition = position + 1;
            byte received = buffer[position];
            byte[] expected = this.expected;
            int next = index + 1;
            // The comparison index starts at 0, each byte read advances readPosition, and the
            // first mismatch reports "Invalid token".
            if (received != expected[index]) {
               Exceptions5.throwUnchecked("Invalid token");
               return 0;
            }
            index = next;
         }

         this.complete = true;
         return end - position;
      }
      return 0;
   }
}
