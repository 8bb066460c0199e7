/*
 * Creates a java.util.logging Logger for the given class's name only on first request and caches
 * it afterwards.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
   public final String loggerName;
   public final Object lock;
   /**
    * volatile lets the unlocked fast path in getLogger see a logger fully published by another
    * thread.
    */
   public volatile Logger logger;

   public LazyLogger(Class type) {
      this.lock = new Object();
      this.loggerName = type.getName();
   }

   public final Logger getLogger() {
      Logger current = this.logger;
      if (current != null) {
         return current;
      }
      // Double-checked creation of the logger under the lock.
      Logger existing;
      synchronized (lock) {
         existing = this.logger;
         if (existing == null) {
            // Only a thread that still finds the field null while holding the lock creates the
            // logger.
            this.logger = Logger.getLogger(loggerName);
            return this.logger;
         }
      }
      return existing;
   }
}
