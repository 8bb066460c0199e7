/*
 * Preference entry for the note prefix held in MmkvConfigStore; its title always shows the stored
 * prefix. Selecting it opens a text input dialog prefilled with that prefix. OK saves the entered
 * text, the neutral button stores the localized default plus an underscore, and Cancel only closes
 * the dialog.
 */
package unnamed;

import kotlin.Unit;

public final class ReplyTask extends BaseCheckBoxPreferenceFragment {
   public final int timeoutMs = StringIds.prefix_preference;

   @Override
   public void refreshState() {
      super.refreshState();
      // The title shows the stored value and is reread on every refresh.
      this.setTitle(MmkvConfigStore.getConstValue().getNotePrefixNonNull());
   }

   @Override
   public void onPreferenceSelected() {
      super.onPreferenceSelected();
      InputDialog dialog = new InputDialog().withConfigurator(new EditTextConfig(MmkvConfigStore.getConstValue().getNotePrefixNonNull(), null, true));
      dialog.getDialogBuilder().setTitleRes(StringIds.prefix_dialog_title);
      // The OK handler gets the submitted text and passes it, with this fragment, to
      // handleResponse.
      InputDialog confirmDialog = dialog.onSubmitWithText(StringIds.ok, value -> handleResponse(this, value));
      ReplyTask task = this;
      // Reset ignores the typed text and runs sendStatus instead.
      DialogBuilder.setNegativeButtonDefaults(confirmDialog.getDialogBuilder(), StringIds.cancel, null, 2, null).setNeutralButton(StringIds.reset_default, () -> sendStatus(task));
      // getActivity() is used without a check, so this must run while the fragment is attached.
      confirmDialog.show(this.getActivity().getSupportFragmentManager(), null);
   }

   @Override
   public int getPreferenceResId() {
      return timeoutMs;
   }

   public static Unit handleResponse(ReplyTask task, final String value) {
      MmkvConfigStore.getConstValue().setNotePrefix(value);
      // Refreshes again so the title reflects the new value at once.
      task.refreshState();
      return Unit.INSTANCE;
   }

   public static final Unit sendStatus(ReplyTask task) {

      // For example, a default_prefix string of "note" is saved as "note_".
      String maiPing = LocaleResourceCache.getCurrentResources().getString(StringIds.default_prefix) + "_";
      MmkvConfigStore.getConstValue().setNotePrefix(maiPing);
      task.refreshState();
      return Unit.INSTANCE;
   }
}
