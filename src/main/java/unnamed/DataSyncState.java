/*
 * Handles a click on this settings screen. If the host has a FindingsController, the click clears
 * its findings. Otherwise it opens a layout picker seeded with the saved toolbar layout and saves
 * whatever is picked.
 */
package unnamed;

import kotlin.Unit;

public final class DataSyncState extends BaseScreen2 {
	public final int titleRes = StringIds.dataSyncTitle;
	@Override
	public int getTitleRes() {
		return titleRes;
	}

	@Override
	public void onPreferenceClick() {
		super.onPreferenceClick();
        FindingsController findingsController = this.getHost().events().find(FindingsController.class);
        if (findingsController != null) {
			findingsController.clearFindings();
			return;
        }

        LayoutItem currentLayout = ToolbarActions.INSTANCE.loadConfig();
        LayoutPickerDialog.companion.newInstance(currentLayout)
			.setOnSelected(DataSyncState::showResultMessage)
			.show(this.getHost());
	}

	/**
	 * Picker callback. A null selection is still passed to saveConfig and is reported with the
	 * reset message instead of the saved one. It returns Unit for the Kotlin lambda.
	 */
	public static Unit showResultMessage(LayoutItem selectedLayout) {
		ToolbarActions.INSTANCE.saveConfig(selectedLayout);
        int messageRes = selectedLayout != null
			? StringIds.layoutSaved
			: StringIds.layoutReset;
		ResourceToaster.show$default(StringProvider.getInstance(), messageRes, null, 0, 6, null);
		return Unit.INSTANCE;
	}

}
