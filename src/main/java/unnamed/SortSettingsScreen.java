/*
 * Preference screen for choosing a SortOption. Selecting the preference opens a single-choice
 * dialog over SortOption values with the stored value preselected; handleSortSelection then saves
 * the choice, refreshes the title, and may show a second dialog through showSortDialog, either at
 * once or through a callback on a dialog already open. The title is a string resource joined to
 * the stored value.
 */
package unnamed;

import kotlin.Unit;

public final class SortSettingsScreen extends BaseCheckBoxPreferenceFragment {
    /**
     * A fixed resource id, returned unchanged by getPreferenceResId.
     */
    public final int titleResId = StringIds.na;

    @Override // unnamed.BaseCheckBoxPreferenceFragment
    public int getPreferenceResId() {
        return this.titleResId;
    }

    @Override // unnamed.BaseCheckBoxPreferenceFragment
    public void updateTitle() {
        super.updateTitle();
        String string = LocaleResourceCache.getCurrentResources().getString(StringIds.B);
        // With resource text "Sort", the title reads "Sort - " followed by the stored value's
        // string form.
        setTitle(string + " - " + MmkvConfigStore.getConstValue().getStaticValue());
    }

    public final void showSortDialog() {
        // The stored sort order is set to NAME_ASC before the dialog is built, so it changes even
        // if no dialog is shown.
        MmkvConfigStore.getConstValue().setSortOrder(SortOrder.NAME_ASC);
        DialogBuilder.setPositiveButtonDefaults(new DialogBuilder(Integer.valueOf(StringIds.d0), null, Integer.valueOf(StringIds.C), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -6, 3, null), StringIds.e0, null, 2, null).showOrNull(getHostActivity());
    }

    @Override // unnamed.BaseCheckBoxPreferenceFragment
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        DialogBuilder.setEnumItemsDefaults(new DialogBuilder(Integer.valueOf(StringIds.B), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -2, 3, null), SortOption.class, MmkvConfigStore.getConstValue().getStaticValue(), false, false, (UnaryFunction<SortOption, Unit>) selected -> handleSortSelection(this, selected), 12, null).showOrNull(getHostActivity());
    }

    /**
     * Static and given the screen explicitly so the selection lambda can call it; the choice is
     * saved and the title refreshed before any checks, so both happen even when no dialog follows.
     */
    public static Unit handleSortSelection(SortSettingsScreen sortSettingsScreen, SortOption sortOption) {
        MmkvConfigStore.getConstValue().saveSortOption(sortOption);
        sortSettingsScreen.updateTitle();
        // The lookup runs before the check below, so it happens even when its result goes unused.
        DialogHolder sortDialog = SortDialogs.findSortDialog(sortOption, sortSettingsScreen.getHostActivity());
        // When isSortSelected is false for the chosen option and the current sort, nothing more is
        // shown.
        if (!SortDialogs.isSortSelected(sortOption, MmkvConfigStore.getConstValue().getCurrentSort())) {
            return Unit.INSTANCE;
        }
        // With no existing dialog the second dialog opens at once; otherwise opening is put off
        // until that dialog's callback runs.
        if (sortDialog == null) {
            sortSettingsScreen.showSortDialog();
        } else {
            sortDialog.setCallback(() -> showSortDialogCallback(sortSettingsScreen));
        }
        return Unit.INSTANCE;
    }

    public static final Unit showSortDialogCallback(SortSettingsScreen sortSettingsScreen) {
        sortSettingsScreen.showSortDialog();
        return Unit.INSTANCE;
    }
}
