/*
 * A checkbox preference shown under the sync title that mirrors a flag kept in MmkvConfigStore's
 * import value. A click flips the stored flag, refreshes the checkbox from the store through
 * onDestroyHook, shows a ConfirmDialogFragment, then passes the new value to the host activity's
 * ActivityCallbacks, if there is one.
 */
package unnamed;

public final class SyncPreferenceScreen extends BaseCheckBoxPreferenceFragment {
   public final int sourceId;
   public final boolean enabled;

   public SyncPreferenceScreen() {
      this.sourceId = ResourceIds10.syncTitle;
      this.enabled = true;
   }

   @Override
   public int getTitleRes() {
      return this.sourceId;
   }

   @Override
   public boolean isCheckBoxVisible() {
      return this.enabled;
   }

   @Override
   public void onDestroyHook() {
      super.onDestroyHook();
      // Copies the stored flag into the checkbox, so the box always shows what is saved.
      this.setChecked(MmkvConfigStore.getImportValue().getFlag());
   }

   @Override
   public void onPreferenceClick() {
      super.onPreferenceClick();
      // XOR with true negates, so value is the opposite of the current check state.
      boolean value = this.isChecked() ^ true;
      MmkvConfigStore.getImportValue().setFlag(value);
      // Called after setFlag so the checkbox picks up the value just saved.
      this.onDestroyHook();
      BaseScreen2.showDialog$default(this.getPresenter(), ConfirmDialogFragment.class, false, 2, null);
      this.notifyEvent(value);
   }

   private final void notifyEvent(boolean newState) {
      ActivityCallbacks callbacks = this.getHostActivity().events().get(ActivityCallbacks.class);
      // When the host has no ActivityCallbacks registered, the change is not passed on.
      if (callbacks == null) {
         return;
      }

      callbacks.setMuted(newState);
   }
}
