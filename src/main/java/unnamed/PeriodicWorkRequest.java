/*
 * Builds periodic work requests. The Builder records the worker class and stores the repeat
 * interval in the work spec as milliseconds. build validates the spec before passing the builder's
 * id, spec and tags to the request constructor.
 */
package unnamed;

import androidx.work.ListenableWorker;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PeriodicWorkRequest extends WorkRequestBase {
   public static final PeriodicWorkRequest.Companion Companion = new PeriodicWorkRequest.Companion(null);

   public PeriodicWorkRequest(PeriodicWorkRequest.Builder builder) {
      super(builder.getId(), builder.getWorkSpec(), builder.getTags());
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public static final class Builder extends WorkRequestBase.Builder<PeriodicWorkRequest.Builder, PeriodicWorkRequest> {
      @Override
      public PeriodicWorkRequest build() {
         // Backoff criteria combined with a device-idle constraint are rejected first. Only then
         // is an expedited spec checked and rejected.
         if (this.isBackoffCriteriaSet() && this.getWorkSpec().constraints.requiresDeviceIdle()) {
            Intrinsics.throwIllegalState("Cannot set backoff criteria on an idle mode job");
         } else {
            if (!this.getWorkSpec().expedited) {
               return new PeriodicWorkRequest(this);
            }

            Intrinsics.throwIllegalState("PeriodicWorkRequests cannot be expedited");
         }

         // Only reached after a throwIllegalState call.
         return null;
      }

      @Override
      public PeriodicWorkRequest.Builder getThis() {
         return this;
      }

      public Builder(Class<? extends ListenableWorker> worker, long repeatInterval, TimeUnit repeatIntervalTimeUnit) {
         super(worker);
         // Converts the interval using the given unit; for example, 15 with TimeUnit.MINUTES is
         // stored as 900000 ms.
         this.getWorkSpec().setIntervalDuration(repeatIntervalTimeUnit.toMillis(repeatInterval));
      }
   }
}
