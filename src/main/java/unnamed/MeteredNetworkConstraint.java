/*
 * Evaluates NetworkInfo values from a ListenableValue for work whose constraints require a METERED
 * network, reporting constraint value 7. accepts selects such work by its required network type.
 * isConstraintMet returns true when the network is disconnected, unmetered or blocked; the metered
 * check is skipped below API 26.
 */
package unnamed;

import android.os.Build;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.work.NetworkType;

public final class MeteredNetworkConstraint extends BaseConstraintController<NetworkInfo> {
   public static final MeteredNetworkConstraint.Companion Companion = new MeteredNetworkConstraint.Companion(null);
   public static final String TAG;
   public final int constraintId;

   static {
      // Logger tag used by the verbose message emitted on devices below API 26.
      String tag = Logger2.createTag("NetworkMeteredCtrlr");
      tag.getClass();
      TAG = tag;
   }

   public MeteredNetworkConstraint(ListenableValue<NetworkInfo> source) {
      super(source);
      this.constraintId = 7;
   }

   @Override
   public boolean accepts(ConstraintState state) {
      state.getClass();
      boolean metered;
      if (state.constraints.getRequiredNetworkType() == NetworkType.METERED) {
         metered = true;
      } else {
         metered = false;
      }

      return metered;
   }

   @Override
   public int getConstraintValue() {
      return this.constraintId;
   }

   @Override
   public boolean isConstraintMet(NetworkInfo info) {
      info.getClass();
      // Example on API 26 and later: connected, metered and not blocked gives false; connected but
      // unmetered gives true.
      if (Build.VERSION.SDK_INT >= 26) {
         return !info.isConnected() || !info.isMetered() || info.isBlocked();
      } else {
         Logger2.getInstance()
            .verbose(
               TAG,
               "Metered network constraint is not supported before API 26, only checking for connected state."
            );
         // Below API 26 metered status is not read, so any connected, unblocked network gives
         // false.
         return info.isConnected() ^ true || info.isBlocked();
      }
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
