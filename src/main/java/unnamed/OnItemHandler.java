/*
 * Preference screen whose title shows the current AppSettings value description. Selecting the
 * preference opens a list dialog of ItemEvent choices. Picking one stores it through the settings'
 * accept method and then refreshes, so the title updates.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnItemHandler extends BaseFragment3 {
    public final int preferenceResId = Constants.preferenceScreen;

    public static Unit onItemSelected(OnItemHandler handler, ItemEvent event) {
        event.getClass();
        // Storing before refresh matters: refresh reads the description back to set the title.
        AppSettings.getThrowValue().accept(event);
        handler.refresh();
        return Unit.INSTANCE;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // Only the dialog title and the trailing values -2 and 3 are set; every other option is
        // left null.
        ListOptions options = new ListOptions(Integer.valueOf(Constants.dialogTitle),
                null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null,
                -2, 3, null);
        // The current description is passed as the preselected display. showIfNotNull shows the
        // dialog only when the base activity is present.
        ListOptions.createDialog(options, ItemEvent.class, AppSettings.getThrowValue().getDescription(), false, false,
                (Function1<ItemEvent, Unit>) event -> onItemSelected(this, event), 12, null).showIfNotNull(getBaseActivity());
    }

    @Override
    public int getPreferenceResId() {
        return preferenceResId;
    }

    @Override
    public void refresh() {
        super.refresh();
        setTitle(AppSettings.getThrowValue().getDescription().toString());
    }
}
