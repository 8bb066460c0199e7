/*
 * Coordinates sending a frame through an IoReactor, with an optional blocking wait on a shared
 * lock object. The first send() after construction or reset hands the frame to the writer and
 * marks the waiter connected, and it can then wait up to 120 seconds for a notify. close() and
 * reset() wake any waiting threads, and after close() later sends and waits fail with
 * TransportException.
 */
package unnamed;

import org.simpleframework.transport.TransportException;

public class TransportWaiter {
   public IoReactor writer;
   public CancellableChannelTask frame;
   public volatile boolean closed;
   public volatile boolean connected;
   public Object lock;

   public TransportWaiter(IoReactor writer, CancellableChannelTask frame, Object lock) {
      this.writer = writer;
      this.frame = frame;
      this.lock = lock;
   }

   public void notifyWaiters() {
      // notifyAll, like wait, requires the caller to hold the lock's monitor, or it throws
      // IllegalMonitorStateException.
      this.lock.notifyAll();
   }

   public void checkAndSend() throws TransportException {
      if (this.closed) {
         throw new TransportException("Socket closed");
      } else {
         if (this.connected) {
            // This resends only while connected; before the first send() it does nothing.
            this.writer.handle(this.frame, 4);
         }

      }
   }

   public void close() {
      this.notifyWaiters();
      this.closed = true;
   }

   public void send(boolean block) throws TransportException {
      if (this.closed) {
         throw new TransportException("Socket closed");
      } else {
         if (!this.connected) {
            this.writer.handle(this.frame, 4);
            this.connected = true;
         }

         if (block) {
            this.awaitResponse();
         }

      }
   }

   public final void awaitResponse() throws TransportException {
      try {
         if (!this.closed) {
            // If the caller does not hold the monitor, the IllegalMonitorStateException, like an
            // interrupt, is rethrown as a TransportException; a timeout simply returns.
            this.lock.wait(120000L);
         }
      } catch (Exception e) {
         throw new TransportException("Schedule error", e);
      }

      // The flag is checked again after waking, so a close that happened during the wait is
      // reported.
      if (this.closed) {
         throw new TransportException("Socket closed");
      }
   }

   public void reset() {
      this.notifyWaiters();
      this.connected = false;
   }
}
