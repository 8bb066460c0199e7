package unnamed;

import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.internal.Symbol;

public final class ThreadLocalEventLoop {
   public static final ThreadLocalEventLoop for__4 = new ThreadLocalEventLoop();
   /**
    * Each thread has its own event loop slot.
    */
   public static final ThreadLocal<EventLoop> new__3 = hv8.for__4(new Symbol("ThreadLocalEventLoop"));

   public final void case__3(EventLoop newEventLoop) {
      new__3.set(newEventLoop);
   }

   public final EventLoop for__4() {
      return new__3.get();
   }

   /**
    * Creates the loop on first request and stores it for this thread. for__4 returns null if no
    * loop has been set.
    */
   public final EventLoop new__3() {
      ThreadLocal<EventLoop> threadLocal = ThreadLocalEventLoop.new__3;
      EventLoop eventLoop = threadLocal.get();
      if (eventLoop == null) {
         eventLoop = kt2.for__4();
         threadLocal.set(eventLoop);
      }

      return eventLoop;
   }

   public final void try__3() {
      new__3.set(null);
   }
}
