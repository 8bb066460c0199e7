package unnamed;

public final class FlagItem extends BaseCheckBoxPreferenceFragment {
   public final int value = ResourceIds10.flagItemTitle;
   public final boolean enabled = true;

   @Override
   public void refreshState() {
      super.refreshState();
      // The checkbox shows the state held in the session store.
      this.setChecked(MmkvConfigStore.getPublicValue().getCheckedState());
   }

   @Override
   public int getTitleRes() {
      return this.value;
   }

   @Override
   public boolean isCheckBoxVisible() {
      return this.enabled;
   }

   @Override
   public void onPreferenceClick() {
      super.onPreferenceClick();
      // Stores the inverse of the current check state. refreshState then reads it back, so the
      // checkbox mirrors the store.
      MmkvConfigStore.getPublicValue().setEnabledState(!this.isChecked());
      this.refreshState();
   }
}
