/*
 * A preference row with a visible checkbox that mirrors and toggles the save-reminder flag from
 * PreferenceHolder.getExtra(), using ResourceIds10.Ca as its title resource.
 */
package unnamed;

import core.writer.activity.editor.EditorActivity;

public final class EditorSaveReminder extends BaseScreen2 {
   public final boolean enabled = true;
   public final int maxItems;

   public EditorSaveReminder() {
      this.maxItems = ResourceIds10.Ca;
   }

   @Override
   public void refresh() {
      super.refresh();
      this.setChecked(PreferenceHolder.getExtra().isSaveReminderEnabled());
   }

   @Override
   public int getTitleRes() {
      return this.maxItems;
   }

   @Override
   public boolean isCheckBoxVisible() {
      return this.enabled;
   }

   @Override
   public void onPreferenceClick() {
      super.onPreferenceClick();
      // XOR with true negates the current checkbox state; the flag is stored first, then refresh
      // re-reads it so the checkbox shows the saved value.
      boolean checked = this.isChecked() ^ true;
      PreferenceHolder.getExtra().setSaveReminderEnabled(checked);
      this.refresh();
      // The BarView listener is told about the toggle only when the host is an EditorActivity.
      if (this.getHost() instanceof EditorActivity) {
         this.getHost().events().of(BarView.class).onSaveReminderToggled();
      }
   }
}
