/*
 * Preference entry whose title shows the currently selected Choice value from the MMKV-backed
 * preference. Selecting it opens a single-choice dialog preset to that value, and picking an item
 * stores it and reruns onViewCreated to refresh the title.
 */
package unnamed;

import kotlin.Unit;

public final class ViewTypeItem extends BaseCheckBoxPreferenceFragment {
    public final int viewType = StringIds.VIEW_TYPE_ITEM;

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        ValueAdapter preference = MmkvConfigStore.getPreference();
        setTitle(preference.getSelectedValue().toString());
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        ChoiceDialogOptions builder = new ChoiceDialogOptions(Integer.valueOf(StringIds.TITLE_RES), null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -2, 3, null);
        ChoiceDialog choiceDialog = ChoiceDialogOptions.chooseItem(builder, Choice.class, MmkvConfigStore.getPreference().getSelectedValue(), false, false,
                (selected) -> {
                    MmkvConfigStore.getPreference().select(selected);
                    // Rerunning onViewCreated, including its super call, is what reads the stored
                    // value back into the title.
                    onViewCreated();
                    return Unit.INSTANCE;
                }, 12, null);
        // The dialog is shown against the host activity through showIfNotNull.
        choiceDialog.showIfNotNull(this.getHostActivity());
    }

    @Override
    public int getPreferenceResId() {
        return viewType;
    }
}
