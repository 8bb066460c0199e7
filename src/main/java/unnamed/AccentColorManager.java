/*
 * Holds one accent color mask setup for the whole process. initialize builds an adapter that is
 * created lazily and chosen by class, registers it with ActivityTracker, and passes each change of
 * the stored mask mode on to it. applyColors joins a color and an alpha into one packed ARGB int,
 * saves it in MmkvConfigStore and pushes it to the store's LiveData. isAccentEnabled reports false
 * until initialize has run with the session enabled, because machine stays null until then.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AccentColorManager {
   public static final AccentColorManager INSTANCE = new AccentColorManager();
   public static final Lazy colorLazy;
   public static LazyInstance<ActivityLifecycleAdapter> machine;

   public final LiveData<Boolean> getColorLiveData() {
      return (LiveData)colorLazy.getValue();
   }

   public final boolean isAccentEnabled() {
      LazyInstance<ActivityLifecycleAdapter> machine = AccentColorManager.machine;
      return machine != null && machine.getCurrent().isActive();
   }

   public final void initialize() {
      // The null check on machine makes setup happen at most once, so a repeat call cannot add a
      // second listener or observer. With the session disabled, nothing is set up.
      if (MmkvConfigStore.getReturnValue().getSession().isEnabled() && machine == null) {
         machine = new LazyInstance<ActivityLifecycleAdapter>(AccentColorManager::createAdapter);
         // Sets DefaultActivityAdapter as the starting adapter. Mask 2 leaves the third argument
         // at its default.
         LazyInstance.setEnabled$default(machine, DefaultActivityAdapter.class, null, 2, null);
         ActivityTracker.INSTANCE.addLazyListener(AccentColorManager::getCurrentAdapter);
         LiveData maskModeData = MmkvConfigStore.getReturnValue().getColorMaskMode();
         // Runs for every mask-mode value for as long as the process lives, because observeForever
         // is not tied to a lifecycle.
         Function1 observer = (Function1<ActivityColorMaskMode, Unit>)AccentColorManager::initialize$lambda_0;
         maskModeData.observeForever(new DelegateObserver(observer));
         return;
      }
   }

   public final void applyColors(Integer color, Integer alpha) {
      int current = MmkvConfigStore.getReturnValue().getHandle();
      int rgb = color != null ? color.intValue() : current;
      // Alpha is clamped to 32..128 and moved into the top byte, and only the low 24 bits of rgb
      // are kept. For example, color 0x112233 with a null alpha gives 0x80112233. An alpha of 255
      // becomes 0x80, and 10 becomes 0x20. A null color keeps the stored rgb.
      int argb = RangeUtils.coerceInt(alpha != null ? alpha.intValue() : 128, 32, 128) << 24 | rgb & 16777215;
      // Returning early on an unchanged value avoids a store write and a LiveData update with
      // nothing new in it.
      if (argb == current) {
         return;
      }

      MmkvConfigStore.getReturnValue().setHandle(argb);
      LiveDataUtils.update(MmkvConfigStore.getReturnValue().getHandleData(), argb);
   }

   /**
    * Default-argument bridge. Bit 1 drops the color and bit 2 drops the alpha, so mask 3 reapplies
    * the stored rgb with alpha 128.
    */
   public static void applyColors$default(AccentColorManager manager, Integer color, Integer alpha, int mask, Object marker) {
      manager.applyColors((mask & 1) != 0 ? null : color, (mask & 2) != 0 ? null : alpha);
   }

   /**
    * Assumes machine is non-null. initialize registers this listener only after it has assigned
    * machine.
    */
   public static ActivityTracker.Callbacks getCurrentAdapter() {
      LazyInstance<ActivityLifecycleAdapter> machine = AccentColorManager.machine;
      return machine.getCurrent();
   }

   public static ActivityLifecycleAdapter createAdapter(Class type) {
      return ActivityAdapters.INSTANCE.create(type);
   }

   public static Unit initialize$lambda_0(ActivityColorMaskMode mode) {
      ActivityLifecycleAdapter adapter = machine.getCurrent();
      adapter.applyMaskMode(mode);
      return Unit.INSTANCE;
   }

   public static LiveDataHolder colorLazy$lambda_1() {
      return new LiveDataHolder<>();
   }

   static {
      Function0 factory = AccentColorManager::colorLazy$lambda_1;
      // LazyThreadSafetyMode.NONE adds no locking, so the first getColorLiveData call must not
      // race across threads.
      colorLazy = LazyFactory.lazy(LazyThreadSafetyMode.NONE, factory);
   }
}
