/*
 * Preference entry for the reload mode stored in MmkvConfigStore. refresh shows the stored mode as
 * the title. Selecting the entry opens a dialog listing every ReloadMode value, with the stored
 * one preselected. The chosen value is written back through onPageLoaded, which then refreshes so
 * the title follows the new setting.
 */
package unnamed;

import kotlin.Unit;

public final class ReloadAction extends BaseCheckBoxPreferenceFragment {
    /**
     * Holds a string id, which is returned as the preference resource id.
     */
    public final int priority;

    public ReloadAction() {
        this.priority = StringIds.reload_title;
    }

    @Override
    public int getPreferenceResId() {
        return this.priority;
    }

    @Override
    public void refresh() {
        super.refresh();
        this.setTitle(MmkvConfigStore.getThrowValue().getReloadMode().toString());
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        ReloadMode current = MmkvConfigStore.getThrowValue().getReloadMode();
        DialogBuilder.setEnumItemsDefaults(new DialogBuilder(Integer.valueOf(StringIds.reload_dialog_title), null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -2, 3, null), ReloadMode.class, current, false, false,
                (UnaryFunction<ReloadMode, Unit>) selected -> onPageLoaded(this, selected), 12, null).showOrNull(this.getHostContext());
    }

    public static Unit onPageLoaded(ReloadAction reload, ReloadMode selected) {
        MmkvConfigStore.getThrowValue().setReloadMode(selected);
        reload.refresh();
        return Unit.INSTANCE;
    }
}
