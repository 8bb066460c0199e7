package unnamed;

import androidx.lifecycle.Lifecycle;

public final class ServiceStopHandler extends BasePresenter {
   public ServiceStopHandler() {
      super(null);
   }

   @Override
   public void onEvent(Object value) {
      super.onEvent(value);
      // Skips stopSelf only when the lifecycle is DESTROYED and the service also reports being
      // destroyed.
      if (this.getService().getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED || !this.getService().isDestroyed()) {
         this.getService().stopSelf();
      }

   }
}
