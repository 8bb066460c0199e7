package unnamed;

import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.internal.Symbol;

public final class ThreadLocalEventLoop {
   public static final ThreadLocalEventLoop INSTANCE = new ThreadLocalEventLoop();
   /**
    * Each thread has its own event loop slot.
    */
   public static final ThreadLocal<EventLoop> eventLoop = hv8.for__4(new Symbol("ThreadLocalEventLoop"));

   public final void setEventLoop(EventLoop newEventLoop) {
      eventLoop.set(newEventLoop);
   }

   public final EventLoop getEventLoop() {
      return eventLoop.get();
   }

   /**
    * Creates the loop on first request and stores it for this thread. getEventLoop returns null if no
    * loop has been set.
    */
   public final EventLoop getOrCreateEventLoop() {
      ThreadLocal<EventLoop> threadLocal = ThreadLocalEventLoop.eventLoop;
      EventLoop eventLoop = threadLocal.get();
      if (eventLoop == null) {
         eventLoop = kt2.for__4();
         threadLocal.set(eventLoop);
      }

      return eventLoop;
   }

   public final void clearEventLoop() {
      eventLoop.set(null);
   }
}
