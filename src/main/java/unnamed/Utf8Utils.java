package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class Utf8Utils {

   public static final byte[] toBytes(String text) {
      // Both directions use the same kotlin.text.Charsets.UTF_8 charset, so they are symmetric.
      byte[] bytes = text.getBytes(kotlin.text.Charsets.UTF_8);
      return bytes;
   }

   public static final String toText(byte[] bytes) {
      return new String(bytes, kotlin.text.Charsets.UTF_8);
   }

   public static final ReentrantLock newLock() {
      // Each call returns a new, unshared lock.
      return new ReentrantLock();
   }
}
