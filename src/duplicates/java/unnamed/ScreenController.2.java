/*
 * Presents a settings toggle whose checked state mirrors a stored boolean setting. Selecting it
 * computes the opposite of the current state and sends it to refresh; the default mask turns
 * confirmation on, so enabling first shows a dialog and disabling writes at once. Confirming in
 * the dialog calls refresh again with confirmation off. That second pass writes the value,
 * re-reads it through onResume and opens the follow-up screen.
 */
package unnamed;

import kotlin.Unit;

public final class ScreenController extends BaseFragment3 {
   public final boolean enabled = true;
   public final int preferenceResId = Constants.toggleSettingTitle;

   /**
    * Runs when the dialog's confirm button is pressed. It passes askConfirmation as false so the
    * second call goes straight to the write instead of reopening the dialog, and it returns Unit
    * because the callback expects one.
    */
   public static Unit onRetry(ScreenController controller) {
      refresh(controller, true, false);
      return Unit.INSTANCE;
   }

   // Asks for confirmation before applying when enabling with confirmation requested
   public static final void refresh(ScreenController controller, boolean newValue, boolean askConfirmation) {
      if (newValue && askConfirmation) {
         DialogPack.setNegativeButton$default(new DialogPack(Integer.valueOf(Constants.toggleSettingConfirmTitle), null,
                  Integer.valueOf(Constants.toggleSettingConfirmMessage), null, null, null, null, null, null,
                  null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                  null, null, null, null, null, null, null, null, null, -6, 3, null)
               .setPositiveButton(Constants.dialogConfirm, () -> onRetry(controller)),
               Constants.dialogCancel, null, 2, null)
            .show(controller.getActivity());
      } else {
         AppSettings.getToggleSetting().write(newValue);
         // Re-reads the stored value so the checked state matches what was just written.
         controller.onResume();
         ScreenState.openScreen$default(controller.getHostActivity(), FollowUpScreen.class, false, 2, null);
      }
   }

   public static void refresh$default(ScreenController controller, boolean newValue, boolean askConfirmation, int mask, Object marker) {
      // Bit 4 of the mask marks askConfirmation as not supplied, so its default of true replaces
      // the passed value; onPreferenceSelected passes false with mask 4 and so ends up with true.
      if ((mask & 4) != 0) {
         askConfirmation = true;
      }

      refresh(controller, newValue, askConfirmation);
   }

   @Override
   public void onResume() {
      super.onResume();
      this.setChecked(AppSettings.getToggleSetting().read());
   }

   @Override
   public boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public void onPreferenceSelected() {
      super.onPreferenceSelected();
      // The XOR with true negates the current state. An unchecked item yields true, which with the
      // forced confirmation opens the dialog.
      refresh$default(this, this.isChecked() ^ true, false, 4, null);
   }

   @Override
   public int getPreferenceResId() {
      return this.preferenceResId;
   }
}
