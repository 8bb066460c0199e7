/*
 * Delayed task that holds its target only through a WeakReference. On timeout it runs execute only
 * if the target is still reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class WeakRefTask<RefType> extends DelayedHandler {
   public final WeakReference<RefType> ref;

   public WeakRefTask(RefType referent) {
      super(null, 1, null);
      this.ref = new WeakReference<>(referent);
   }

   @Override
   public final void onTimeout() {
      // Once the referent has been collected, the timeout does nothing and execute is never
      // called.
      RefType referent = this.ref.get();
      if (referent != null) {
         this.execute(referent);
      }

   }

   public abstract void execute(RefType referent);
}
