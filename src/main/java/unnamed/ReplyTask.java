package unnamed;

import kotlin.Unit;

public final class ReplyTask extends BaseCheckBoxPreferenceFragment {
   /**
    * Despite the name, this holds StringIds.prefix_preference and is returned as the preference
    * resource id.
    */
   public final int timeoutMs = StringIds.prefix_preference;

   @Override
   public void onStart() {
      super.onStart();
      // The title shows the stored value and is reread on every onStart.
      this.setTitle(MmkvConfigStore.getConstValue().getStoredValue());
   }

   @Override
   public void onPreferenceSelected() {
      super.onPreferenceSelected();
      EditTextDialog dialog = EditTextDialog.Factory.create(EditTextDialog.FACTORY, MmkvConfigStore.getConstValue().getStoredValue(), null, 2, null);
      dialog.getDialog().setTitle(StringIds.prefix_dialog_title);
      // The entered text is saved unchanged.
      EditTextDialog confirmDialog = dialog.onConfirm(StringIds.ok, value -> handleResponse(this, value));
      ReplyTask task = this;
      DialogBuilder.setNegativeButtonDefaults(confirmDialog.getDialog(), StringIds.cancel, null, 2, null).setNeutralButton(StringIds.reset_default, () -> sendStatus(task));
      confirmDialog.show(this.getDialogView());
   }

   @Override
   public int getPreferenceResId() {
      return timeoutMs;
   }

   public static Unit handleResponse(ReplyTask task, final String value) {
      MmkvConfigStore.getConstValue().setValue(value);
      // Calls onStart again so the title reflects the new value at once.
      task.onStart();
      return Unit.INSTANCE;
   }

   public static final Unit sendStatus(ReplyTask task) {

      // The reset value is the localized default with "_" appended, for example "abc" becomes
      // "abc_".
      String maiPing = LocaleResourceCache.getCurrentResources().getString(StringIds.default_prefix) + "_";
      MmkvConfigStore.getConstValue().setValue(maiPing);
      task.onStart();
      return Unit.INSTANCE;
   }
}
