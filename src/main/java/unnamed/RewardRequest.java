/*
 * A single shared adapter for the REWARD category that builds ActionStarter items. request passes
 * the ad type's group and an optional listener to createItem. create builds an ActionStarter from
 * the app instance, the unit id and the current camera availability, wrapped by TimeoutHelper with
 * 20000. bindItem runs the base binding first, then tells the listener about the unit.
 */
package unnamed;

import core.kit.CoreApp;


public final class RewardRequest extends BaseTypedAdapter<ActionStarter> {
   public static final RewardRequest INSTANCE;

   public final ActionStarter request(AdType type, RewardListener listener) {
      return this.createItem(type.getGroup(), listener);
   }

   public static ActionStarter request$default(RewardRequest request, AdType type, RewardListener listener, int mask, Object unused) {
      // Bit 2 of the mask means the caller left out the listener, so null is passed.
      return request.request(type, (mask & 2) != 0 ? null : listener);
   }

   @Override
   public ActionStarter create(String unitId) {
      return TimeoutHelper.withTimeout(new ActionStarter(CoreApp.Companion.getInstance(), unitId, ScreenState.INSTANCE.getCameraAvailability().getValue()), 20000L);
   }

   @Override
   public void bindItem(AdHolder item, AdUnit unit, Object args) {
      super.bindItem(item, unit, args);
      // If args is null or of another type, no listener is called.
      RewardListener listener = args instanceof RewardListener ? (RewardListener)args : null;
      if (listener != null) {
         listener.onReward(unit);
      }

   }

   public RewardRequest() {
      super(Category.REWARD);
   }

   static {
      INSTANCE = new RewardRequest();
   }

   public interface RewardListener {
      void onReward(AdUnit unit);
   }
}
