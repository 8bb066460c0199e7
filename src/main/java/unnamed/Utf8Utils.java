package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class Utf8Utils {

   public static final byte[] toBytes(String text) {
      // Both directions use the same ey0.new__3 charset, so they are symmetric.
      byte[] bytes = text.getBytes(ey0.new__3);
      return bytes;
   }

   public static final String toText(byte[] bytes) {
      return new String(bytes, ey0.new__3);
   }

   public static final ReentrantLock newLock() {
      // Each call returns a new, unshared lock.
      return new ReentrantLock();
   }
}
