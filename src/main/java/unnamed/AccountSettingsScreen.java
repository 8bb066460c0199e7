package unnamed;

import java.util.Objects;
import kotlin.Unit;

public final class AccountSettingsScreen extends BaseCheckBoxPreferenceFragment {
    public final int resId;

    /**
     * Stores the chosen mode and flushes it, then refreshes the summary from the store.
     */
    public static Unit handleResult(AccountSettingsScreen screen, final CountDisplayMode mode) {
        Objects.requireNonNull(mode);
        MmkvConfigStore.getImportValue().store(mode);
        MmkvConfigStore.getImportValue().flush();
        screen.onDestroyHook();
        return Unit.INSTANCE;
    }

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        // The summary shows the mode currently held in the store.
        setSummary(MmkvConfigStore.getImportValue().doNothing().toString());
    }

    @Override
    public int getTitleRes() {
        return resId;
    }

    public AccountSettingsScreen() {
        resId = ResourceIds10.ACCOUNT_SETTINGS_TITLE;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        // The choice dialog preselects the stored mode. Picking an entry goes to handleResult.
        DialogBuilder.choice$default(new DialogBuilder(Integer.valueOf(ResourceIds10.DIALOG_TITLE),
                        null, null, null, null, null,
                        null, null, null, null,
                        null, null, null, null,
                        null, null, null, null,
                        null, null, null, null,
                        null, null, null, null,
                        null, null, null, null,
                        null, null, null, null,
                        -2, 3, null),
                CountDisplayMode.class,
                MmkvConfigStore.getImportValue().doNothing(),
                false,
                false,
                mode -> handleResult(this, (CountDisplayMode) mode),
                12,
                null).showOrNull(getActivity());
    }
}
