/*
 * After the base result handling, the service is stopped unless it already counts as destroyed.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class ServiceStopHandler extends AudioPlayerBase {
   public ServiceStopHandler() {
      super(null);
   }

   @Override
   public void onResult(Object value) {
      super.onResult(value);
      // stopSelf is skipped only when the lifecycle is DESTROYED and isDestroyed is also true;
      // either one alone still stops the service.
      if (this.getService().getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED || !this.getService().isDestroyed()) {
         this.getService().stopSelf();
      }

   }
}
