/*
 * Binds one settings preference to the import operation choice. setupPreferences looks up the
 * preference. A click on it opens a dialog that lists the OperationOption values with the current
 * choice preselected. Choosing a value stores it in AppConfig and refreshes the summary. Both the
 * click check and refreshSummary read operationPreference, so they depend on setupPreferences
 * having run first.
 */
package unnamed;

import androidx.preference.Preference;

import core.base.arch.activity.BaseActivity;
import kotlin.Unit;

public final class OperationSettingsFragment extends Initializer {

    public Preference operationPreference;

    @Override
    public void setupPreferences(BaseActivity activity, BasePreferenceFragment screenState) {
        activity.getClass();
        screenState.getClass();
        super.setupPreferences(activity, screenState);

        operationPreference = findPreference(StringIds.operationPrefKey);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        preference.getClass();
        // Compares by identity, so only the preference bound in setup opens the dialog; any other
        // preference goes to the parent, and the parent's result is returned.
        if (preference == operationPreference) {
            showOperationDialog();
            return true;
        } else {
            return super.onPreferenceClick(preference);
        }
    }

    public final void showOperationDialog() {
        // Only the title is set directly. The OperationOption class, the currently stored
        // operation and the selection callback then fill the dialog, and it is shown on the
        // hosting activity.
        DialogBuilder.setEnumItemsDefaults(new DialogBuilder(
                StringIds.operationDialogTitle,
                null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null,
                -2, 3, null),
                OperationOption.class,
                AppConfig.getImportValue().getOperation(),
                false,
                false,
                (selected) -> onOperationSelected(selected),
                12,
                null)

                .showOrNull(getActivity());
    }

    /**
     * Stores the choice before refreshing, so the summary reads back the value just saved.
     */
    private Unit onOperationSelected(OperationOption vh) {
        vh.getClass();
        AppConfig.getImportValue().setOperation(vh);
        refreshSummary();
        return Unit.INSTANCE;
    }

    @Override
    public void refreshSummary() {
        super.refreshSummary();

        operationPreference.Y(AppConfig.getImportValue().getOperation().toString());
    }
}
