/*
 * A growable char buffer that appends one char at a time and caches the String that toString
 * builds. Both append and reset clear the cache, so toString never returns text that is out of
 * date.
 */
package unnamed;

public class StringBuilderLite {
   public char[] buffer;
   public int length;

   public String cached;

   public StringBuilderLite() {
      this(16);
   }

   public StringBuilderLite(int sz) {
      buffer = new char[sz];
   }

   public int length() { return length; }

   public void append(char c) {
      ensureCapacity(length + 1);
      buffer[length++] = c;
      cached = null;
   }

   public void reset() {
      cached = null;
      // Keeps the buffer and its capacity; only the length is reset.
      length = 0;
   }

   @Override
   public String toString() {
      if (length <= 0) {
         // An empty builder gives null, not an empty string.
         return null;
      } else if (cached != null) {
         return cached;
      }
      return cached = new String(buffer, 0, length);
   }

   public void ensureCapacity(int capacity) {
      if (buffer.length >= capacity)
         return;
      // Grows to the larger of the needed size and double the old size: a full 16-char buffer
      // grows to 32, and a buffer made with size 0 grows to 1.
      char[] newBuf = new char[Math.max(capacity, buffer.length << 1)];
      System.arraycopy(buffer, 0, newBuf, 0, length);
      buffer = newBuf;
   }
}
