/*
 * Cross-process exclusive lock held through a FileChannel lock on a sibling ".lck" file. acquire
 * opens and locks the file once, and while a channel is held further calls do nothing. release
 * closes the channel, which frees the lock, and resets the instance so it can be acquired again.
 * The channel field is the only state and is not synchronized.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;

public final class FileLock {
   public FileChannel channel;
   public final String lockPath;

   public FileLock(String filePath) {
      // The lock is held on a sibling file next to the guarded path.
      this.lockPath = filePath + ".lck";
   }

   /**
    * Generic throw trick: through type inference the cast lets any Throwable, checked ones
    * included, leave methods that declare none. The RuntimeException return type only lets callers
    * write "throw".
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public final void acquire() {
      try {
         if (this.channel == null) {
            try {
               File file = new File(this.lockPath);
               File parent = file.getParentFile();
               // Creates missing parent directories so that opening the stream does not fail on a
               // fresh path.
               if (parent != null) {
                  parent.mkdirs();
               }

               FileChannel opened = new FileOutputStream(file).getChannel();
               this.channel = opened;
               if (opened != null) {
                  // FileChannel.lock blocks until no other process holds the lock.
                  opened.lock();
               }
            } catch (Throwable error) {
               // On any failure the half-opened channel is closed and the field cleared, so a
               // later acquire starts over instead of seeing a channel without a lock.
               AbstractInterruptibleChannel current = this.channel;
               if (current != null) {
                  current.close();
               }

               this.channel = null;
               throw new IllegalStateException("Unable to lock file: '" + this.lockPath + "'.", error);
            }
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public final void release() {
      try {
         AbstractInterruptibleChannel current = this.channel;
         if (current == null) {
            return;
         }

         try {
            // The finally block clears the field even when close throws, so the instance never
            // keeps pointing at a closed channel.
            current.close();
         } finally {
            this.channel = null;
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }
}
