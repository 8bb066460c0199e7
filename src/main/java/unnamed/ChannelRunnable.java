/*
 * Runnable task over a SecureChannel. run calls process, which finishes the handshake when
 * canProcess allows and otherwise hands the task back to the dispatcher with its slot. Any
 * exception from process cancels the channel.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.SelectableChannel;

public abstract class ChannelRunnable implements CancellableChannelTask {
   public final SecureChannel channel;
   public final MediaController dispatcher;
   public final int slot;

   /**
    * Subclasses override this, and the default true makes process finish the handshake at once.
    */
   public boolean canProcess() throws IOException {
      return true;
   }

   @Override
   public void cancel() {
      // Failures while cancelling are swallowed, so run's error path cannot throw.
      try {
         this.channel.cancel();
      } catch (Exception e) {
      }

   }

   @Override
   public SelectableChannel channel() {
      return this.channel.channel();
   }

   public void process() throws IOException {
      if (!this.canProcess()) {
         this.dispatcher.handle((CancellableChannelTask)this, this.slot);
      } else {
         this.channel.finishHandshake();
      }

   }

   @Override
   public void run() {
      try {
         this.process();
      } catch (Exception e) {
         this.cancel();
      }

   }

   public ChannelRunnable(SecureChannel channel, MediaController dispatcher, int slot) {
      this.dispatcher = dispatcher;
      this.slot = slot;
      this.channel = channel;
   }
}
