/*
 * Wraps one resource together with the SourceHandle that owns it and forwards every operation to
 * that handle, always passing the resource as the first argument. The text-sending calls narrow
 * step by step: send sets no timestamp, sendMessage sets a zero delay, sendWithDelay builds a
 * DelayedMessage, and dispatch hands it to the handle's deliver. start asks the handle to open the
 * resource. Equality and hashing look only at the config and the handle, not at the resource.
 */
package unnamed;

import org.slf4j.LoggerFactory;

public abstract class AbstractCallWrapper extends ManagedResource<SourceHandle> {
   public final Logger3 logger = LoggerFactory.getLogger(this.getClass());

   /**
    * Looks the feature up on the handle for this wrapper's resource, so the result depends on
    * both.
    */
   public <F extends ScopeJob> F getFeature(Class<F> type) {
      return ((SourceHandle)this.releaser).findFeature(this.resource, type);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (this.getClass() != other.getClass()) {
         return false;
      } else {
         // Two wrappers of the same class are equal when config and handle match, even if they
         // wrap different resources.
         AbstractCallWrapper that = (AbstractCallWrapper)other;
         if (this.config == null) {
            if (that.config != null) {
               return false;
            }
         } else if (!this.config.equals(that.config)) {
            return false;
         }

         if (this.releaser == null) {
            if (that.releaser != null) {
               return false;
            }
         } else if (!((SourceHandle)this.releaser).equals(that.releaser)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      // Built from the same two fields that equals compares, so equal wrappers get equal hashes.
      int hash = 31 + (this.config == null ? 0 : this.config.hashCode());
      hash = 31 * hash + (this.releaser == null ? 0 : ((SourceHandle)this.releaser).hashCode());
      return hash;
   }

   public AbstractCallWrapper(FileId resource, SourceHandle releaser, SmbPath config) {
      // The resource, config and handle are stored by the superclass; note the order of config and
      // releaser differs from this constructor's.
      super(resource, config, releaser);
   }

   public void start() {
      this.releaser.open(this.resource);
   }

   public void send(String message) {
      this.sendMessage(message, false);
   }

   public void sendWithDelay(String message, boolean attachCurrentTime, long delayMillis) {
      // The flag and the delay travel inside the DelayedMessage; the handle decides what to do
      // with them.
      this.dispatch(new DelayedMessage(attachCurrentTime, delayMillis, message));
   }

   public byte[] process(int sel, boolean reset, byte[] uv, int offset, int length, int msgCode) {
      // All arguments reach the handle's transmit unchanged, and its byte array is returned as is.
      return ((SourceHandle)this.releaser).transmit(this.resource, sel, reset, uv, offset, length, msgCode);
   }

   public void sendMessage(String message, boolean attachCurrentTime) {
      this.sendWithDelay(message, attachCurrentTime, 0L);
   }

   public <F extends ContextMarker> void dispatch(F event) {
      ((SourceHandle)this.releaser).deliver(this.resource, event);
   }
}
