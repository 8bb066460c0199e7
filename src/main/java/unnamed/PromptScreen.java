/*
 * Screen that, on each resume, either shows a confirmation dialog or stores a permission flag and
 * swaps itself for VisibilityController2. The dialog's confirm button re-enters showOrFallback
 * with showDialog false, which takes the storing branch, so a confirmation leads to one navigation
 * and not a second dialog.
 */
package unnamed;

import kotlin.Unit;

public final class PromptScreen extends BaseScreen2 {
  public final int dialogType;
  public final boolean dismissible;

  public PromptScreen() {
    this.dialogType = ResourceIds10.promptDialogType;
    this.dismissible = true;
  }

  // Bit 4 of the mask means showDialog takes its default value, true.
  public static void showWithDefaults$default(PromptScreen promptScreen, boolean bypassProfiles, boolean showDialog, int mask, Object marker) {
    showOrFallback(promptScreen, bypassProfiles, (mask & 4) != 0 ? true : showDialog);
  }

  public static final void showOrFallback(final PromptScreen promptScreen, boolean bypassProfiles, boolean showDialog) {
    // The dialog appears only when both flags are true; any other pair stores bypassProfiles and
    // navigates at once.
    if (bypassProfiles && showDialog) {
      DialogBuilder.show(new DialogBuilder(Integer.valueOf(ResourceIds10.promptTitle), null, Integer.valueOf(ResourceIds10.promptMessage),
          null, null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null, null, null, null, null,
          -6, 3, null).setPositiveButton(ResourceIds10.promptConfirm, () -> showPrompt(promptScreen)), ResourceIds10.promptCancel, null, 2, null).showOrNull(promptScreen.getActivity());
    } else {
      // The flag is stored before onStart so the loading state it reads reflects the new value.
      MmkvConfigStore.getThrowValue().setAllowed(bypassProfiles);

      promptScreen.onStart();

      // The navigation replaces the content of this screen's container with VisibilityController2.
      ScreenNavigator.replaceWith$default(promptScreen.getContainerId(), VisibilityController2.class, false, 2, null);
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // The loading indicator mirrors the store's loading state each time the screen starts.
    setLoading(MmkvConfigStore.getThrowValue().isLoading());
  }

  @Override
  public int getDialogType() {
    return this.dialogType;
  }

  @Override
  public boolean isDismissible() {
    return this.dismissible;
  }

  @Override
  public void onResume() {
    super.onResume();

    // Mask 4 forces showDialog to true, so the dialog shows exactly when the screen is not
    // visible; when visible, bypassProfiles is false and the screen stores false and navigates.
    showWithDefaults$default(this, !isVisible(), false, 4, null);
  }

  /**
   * Passing showDialog false sends the call to the storing branch with the flag true; Unit is
   * returned so this can serve as the button's lambda result.
   */
  public static Unit showPrompt(final PromptScreen promptScreen) {
    showOrFallback(promptScreen, true, false);

    return Unit.INSTANCE;
  }
}
