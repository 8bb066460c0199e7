/*
 * Preference entry for the bottom bar size. Its summary shows the stored BottomBarSizeMode.
 * Selecting it opens an enum picker, and the picked value goes to handleEvent, which saves it and
 * refreshes the summary.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogPresenter extends BaseCheckBoxPreferenceFragment {
    /**
     * Returned by getPreferenceResId so the base fragment can resolve the preference.
     */
    public final int layoutRes = ResourceIds10.n9;

    @Override
    public int getPreferenceResId() {
        return this.layoutRes;
    }

    // Stores the picked size and refreshes the summary.
    public static Unit handleEvent(DialogPresenter dialogPresenter, BottomBarSizeMode bottomBarSize) {
        MmkvConfigStore.getImportValue().setBottomBarSizeMode(bottomBarSize);
        // Calls the hook directly so the summary is refreshed, which also runs
        // super.refreshState() again.
        dialogPresenter.refreshState();
        return Unit.INSTANCE;
    }

    @Override
    public void refreshState() {
        // Runs the base refresh first so the summary set below is not overwritten by it.
        super.refreshState();
        setSummary(MmkvConfigStore.getImportValue().getBottomBarSizeMode().toString());
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // Builds the picker from the BottomBarSizeMode constants with the currently stored mode
        // passed in; the lambda routes the user's choice to handleEvent with this instance.
        DialogBuilder.setEnumItemsDefaults(new DialogBuilder(Integer.valueOf(ResourceIds10.w), null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, -2, 3, null),
                        BottomBarSizeMode.class,
                        MmkvConfigStore.getImportValue().getBottomBarSizeMode(),
                        false,
                        false,
                        (Function1<BottomBarSizeMode, Unit>) value -> handleEvent(this, value),
                        12,
                        null)
                .showOrNull(getActivity());
    }
}
