/*
 * Lets the user pick a ToolbarMode from a single-choice dialog and shows the stored mode as the
 * preference summary. attach looks up the preference. A click on that preference opens the dialog,
 * preselected with the mode currently stored in MmkvConfigStore's import value. The selection
 * callback saves the new mode and then calls onDestroyHook, which rewrites the summary. attach
 * must run before any click or onDestroyHook call, or the unset field triggers an
 * uninitialized-property exception.
 */
package unnamed;

import androidx.preference.Preference;

import core.base.arch.activity.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class OperationsPreferenceFragment extends BasePreferenceFragment {
    public Preference openOperationPreference;

    /**
     * Returns Unit.INSTANCE as the Kotlin Function1 result. Saving before calling onDestroyHook
     * makes the refreshed summary show the new mode.
     */
    public static Unit onOperationSelected(OperationsPreferenceFragment fragment, ToolbarMode mode) {
        MmkvConfigStore.getImportValue().setMode(mode);
        fragment.onDestroyHook();
        return Unit.INSTANCE;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Preference preference2 = this.openOperationPreference;
        if (preference2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("openOperationPref");
            preference2 = null;
        }
        // A click on any other preference falls through to the base handling. A click on this one
        // is consumed by returning true.
        if (preference != preference2) {
            return super.onPreferenceClick(preference);
        }
        showOperationDialog();
        return true;
    }

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        Preference preference = this.openOperationPreference;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("openOperationPref");
            preference = null;
        }
        preference.setSummary(MmkvConfigStore.getImportValue().getMode().toString());
    }

    public final void showOperationDialog() {
        DialogBuilder3 dialogBuilder = new DialogBuilder3(Integer.valueOf(ResourceIds10.operationDialogTitle), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -2, 3, null);
        Class cls = ToolbarMode.class;
        ToolbarMode mode = MmkvConfigStore.getImportValue().getMode();
        DialogBuilder3.showChoice(dialogBuilder, cls, mode, false, false, (Function1<ToolbarMode, Unit>) selected -> onOperationSelected(this, selected), 12, null).showOrNull(getActivity());
    }

    @Override
    public void attach(BaseActivity activity, BaseScreen2 screen) {
        super.attach(activity, screen);
        this.openOperationPreference = findPreferenceById(ResourceIds10.openOperationKey);
    }
}
