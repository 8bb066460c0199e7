/*
 * Wraps an EngagementSignalsCallback as a CallbackHolder. asInterface first converts a raw IBinder
 * through the callback's Stub, then wraps the result.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy implements CallbackHolder {
   public final EngagementSignalsCallback service;

   public BinderProxy(EngagementSignalsCallback service) {
      this.service = service;
   }

   public static BinderProxy asInterface(IBinder binder) {
      EngagementSignalsCallback callback = EngagementSignalsCallback.Stub.asInterface(binder);
      return new BinderProxy(callback);
   }
}
