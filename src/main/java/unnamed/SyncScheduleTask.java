/*
 * Drives a preference for the auto-lock mode kept in MmkvConfigStore. onDestroyHook refreshes the
 * item's enabled state, summary and switch from the stored values. A click either turns the mode
 * off directly or opens a choice dialog. Both paths call registerType and
 * LockController.instance.update so the change takes effect.
 */
package unnamed;

import core.writer.activity.lock.LockController;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SyncScheduleTask extends RegistrableBase {
   public final boolean defaultEnabled;
   public final int version;

   public SyncScheduleTask() {
      super();
      this.version = ResourceIds10.autoLockTitle;
      this.defaultEnabled = true;
   }

   @Override
   public int getTitleRes() {
      return this.version;
   }

   @Override
   public boolean isCheckBoxVisible() {
      return this.defaultEnabled;
   }

   @Override
   public void onDestroyHook() {
      super.onDestroyHook();
      boolean available = MmkvConfigStore.getPublicValue().isLockEnabled() && DeviceChecks.isSupported(ContextHolder.instance.getContext(), 0, 1, null);
      CharSequence lockCode = MmkvConfigStore.getPublicValue().getLockCode();
      boolean codeEmpty = lockCode == null || lockCode.length() == 0;

      // The item is enabled when locking is on and the device check passes, or when a lock code is
      // set. It is disabled only when both fail and the code is null or empty.
      boolean disabled = available || !codeEmpty;
      AutoLockMode schedule = MmkvConfigStore.getPublicValue().getAutoLockMode();
      this.setItemEnabled(disabled);
      this.setSummary(schedule.getLabel());
      this.setSwitchState(schedule.isActive());
   }

   @Override
   public void onPreferenceClick() {
      super.onPreferenceClick();
      if (this.isChecked()) {
         MmkvConfigStore.getPublicValue().setAutoLockMode(AutoLockMode.DISABLE);
         this.registerType();
      } else {
         // The update below runs at once, while the dialog is still open; handleSchedule calls
         // update again after a choice is made.
         this.scheduleSync();
      }

      LockController.instance.update();
   }

   public final void scheduleSync() {
      AutoLockMode schedule = MmkvConfigStore.getPublicValue().getAutoLockMode();
      // Only these two modes are offered, and the stored mode is preselected.
      List options = Lists.listOf(new AutoLockMode[]{AutoLockMode.IMMEDIATELY, AutoLockMode.ONE_MINUTE});
      DialogBuilder.withChoices(new DialogBuilder(Integer.valueOf(ResourceIds10.autoLockDialogTitle), null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, -2, 3, null), options, schedule, false, false,
            (Function1<AutoLockMode, Unit>) mode -> handleSchedule(this, mode), 12, null).showOrNull(this.getActivity());
   }

   public static Unit handleSchedule(SyncScheduleTask task, AutoLockMode mode) {
      MmkvConfigStore.getPublicValue().setAutoLockMode(mode);
      task.registerType();
      LockController.instance.update();
      return Unit.INSTANCE;
   }
}
