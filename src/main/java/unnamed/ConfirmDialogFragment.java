/*
 * Configures a sheet dialog that asks for confirmation, with a message of three localized
 * paragraphs separated by blank lines. Confirming calls setEnabled(false) on
 * AdConsentSettings.getReturnValue() and then runs the app state's flag check.
 */
package unnamed;

import android.os.Bundle;
import kotlin.Unit;

/** Dialog prompting the user to confirm a message. */
public final class ConfirmDialogFragment extends SheetDialogFragment {

  @Override
  public void configureBuilder(DialogBuilder builder, Bundle savedInstanceState) {
    // The parent setup runs first, so the settings below follow it.
    super.configureBuilder(builder, savedInstanceState);

    builder.setTitleRes(StringIds.confirmTitle);
    builder.setMessage(buildMessage());
    builder.setPositiveButtonStyle(ButtonStyle.ALERT);
    builder.setPositiveButton(StringIds.confirmButton, ConfirmDialogFragment::onConfirm);
    DialogBuilder.setNegativeButtonDefaults(builder, StringIds.secondaryButton, null, 2, null);
  }

  public final String buildMessage() {
    String paragraph1 = LocaleResourceCache.getCurrentResources().getString(StringIds.confirmMessagePart1);
    // The second paragraph is formatted with the single argument 0.
    String paragraph2 = LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.confirmMessagePart2, 0);
    String paragraph3 = LocaleResourceCache.getCurrentResources().getString(StringIds.confirmMessagePart3);

    return paragraph1 + "\n\n" + paragraph2 + "\n\n" + paragraph3;
  }

  /**
   * Returns Unit.INSTANCE so it can serve as the positive-button callback; the setting changes
   * before the flag check runs.
   */
  public static Unit onConfirm() {
    AdConsentSettings.getReturnValue().setEnabled(false);
    AppState.INSTANCE.checkFlagAccess();
    return Unit.INSTANCE;
  }

}
