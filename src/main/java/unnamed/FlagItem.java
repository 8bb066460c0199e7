/*
 * Checkbox preference bound to the stored open-last-edited setting; refreshState copies the stored
 * value into the checkbox.
 */
package unnamed;

public final class FlagItem extends BaseCheckBoxPreferenceFragment {
   public final int value = ResourceIds10.flagItemTitle;
   public final boolean enabled = true;

   @Override
   public void refreshState() {
      super.refreshState();
      this.setChecked(MmkvConfigStore.getPublicValue().getOpenLastEdited());
   }

   @Override
   public int getPreferenceResId() {
      return this.value;
   }

   @Override
   public boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public void onPreferenceSelected() {
      super.onPreferenceSelected();
      // Saves the negation of isChecked() as read after the superclass handler runs, then
      // refreshState re-reads the store so the checkbox shows what was saved.
      MmkvConfigStore.getPublicValue().setOpenLastEdited(!this.isChecked());
      this.refreshState();
   }
}
