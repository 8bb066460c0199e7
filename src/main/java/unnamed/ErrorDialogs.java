package unnamed;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorDialogs {

    /**
     * Sets the stored flag, updates the app state, then invokes the provided callback.
     */
    public static Unit runAfterClearing(AppState appState, Function0 callback) {
        // The flag is set and the state updated before the callback runs, so the callback sees
        // both changes.
        AdConsentSettings.getReturnValue().setEnabled(true);
        appState.checkFlagAccess();
        callback.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Shows a dialog with the error header and the user detail; its positive button
     * runs {@link #runAfterClearing}.
     */
    public static final void showErrorDialog(AppState appState, FragmentActivity activity, Function0<Unit> showCallback) {
        // Build the dialog message
        String header = LocaleResourceCache.getCurrentResources()
                .getString(StringIds.ERROR_HEADER);

        // The user value from a freshly created settings object fills the detail format string.
        String userInfo = LocaleResourceCache.getCurrentResources()
                .formatString(StringIds.ERROR_DETAIL_FORMAT, MmkvConfigStore.getThrowValue().getOrCreateUuid());
        // The message is the header, a blank line, then the user detail.
        String message = header + "\n\n" + userInfo;

        DialogBuilder m = DialogBuilder.setNegativeButtonDefaults(
                new DialogBuilder(
                        Integer.valueOf(StringIds.ERROR_ICON), null, null,
                        message,
                        null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null,
                        -10, 3, null
                ),
                StringIds.TITLE_RES, null, 2, null);

        // Positive button: update the state and execute callback
        m.setPositiveButton(StringIds.POSITIVE_BUTTON_RES, () -> runAfterClearing(appState, showCallback))
                .showOrNull(activity);
    }
}
