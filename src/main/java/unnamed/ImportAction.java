/*
 * A check-box preference that shows the stored scroller style as its summary. When selected, it
 * opens a dialog listing every ScrollerStyleMode value, with the current value handed to the
 * dialog. Picking a value saves it in the config store, pushes it to its live value and then
 * refreshes the summary.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImportAction extends BaseCheckBoxPreferenceFragment {
    public final int resId = ResourceIds10.scrollerStyleTitle;

    @Override // unnamed.BaseCheckBoxPreferenceFragment
    public int getPreferenceResId() {
        return this.resId;
    }

    @Override // unnamed.BaseCheckBoxPreferenceFragment
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // Only the title resource and two trailing integers are given; every other dialog option
        // is passed as null.
        DialogBuilder texts = new DialogBuilder(
            Integer.valueOf(ResourceIds10.scrollerStyleDialogTitle), null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, -2, 3, null);
        Class styleClass = ScrollerStyleMode.class;
        ScrollerStyleMode current = MmkvConfigStore.getImportValue().getScrollerStyleMode();
        (DialogBuilder.setEnumItemsDefaults(texts, styleClass, current, false, false, (Function1<ScrollerStyleMode, Unit>) scrollerStyle -> ImportAction.onStyleSelected(this, scrollerStyle), 12, null)).showOrNull(this.getActivity());
    }

    @Override // unnamed.BaseCheckBoxPreferenceFragment
    public void refreshState() {
        super.refreshState();
        this.setSummary(MmkvConfigStore.getImportValue().getScrollerStyleMode().toString());
    }

    /**
     * A static handler for the dialog's choice; it returns Unit so it fits the Function1 callback.
     */
    public static Unit onStyleSelected(ImportAction importAction, ScrollerStyleMode scrollerStyle) {
        MmkvConfigStore.getImportValue().setScrollerStyleMode(scrollerStyle);
        // Observers of the live value are told of the new style only after it has been stored.
        LiveDataUtils.update(MmkvConfigStore.getImportValue().getScrollerStyleModeLive(), scrollerStyle);
        // This is reused to refresh the summary, so super.refreshState also runs again.
        importAction.refreshState();
        return Unit.INSTANCE;
    }
}
