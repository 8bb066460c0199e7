/*
 * A preference entry whose title shows the stored selected id. Selecting it opens a single-choice
 * dialog over all SelectableItem values, with the stored item preselected. Picking an item saves
 * that item's id and refreshes the title.
 */
package unnamed;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectItemAction extends BaseCheckBoxPreferenceFragment {

	public final int nameRes = StringIds.itemPreferenceName;

	@Override
	public void updateTitle() {
		super.updateTitle();

		// The title is the numeric id itself, not the item's name.
		int selectedId = MmkvStringPreferenceFragment.getInstance().getSelectedId();
		setTitle(String.valueOf(selectedId));
	}

	@Override
	public void onPreferenceSelected() {
		super.onPreferenceSelected();

		// obtain the selected id from settings
		final int selectedId = MmkvStringPreferenceFragment.getInstance().getSelectedId();

		// Attempts to look the selected item by its id, fallback to default if it's not found
		Iterator<SelectableItem> iterator = SelectableItem.getAll().iterator();
		SelectableItem found;
		// Stops at the first item whose id matches, so later items with the same id are never
		// chosen. An empty list ends with found set to null.
		do {
			if (!iterator.hasNext()) {
				found = null;
				break;
			}
			found = iterator.next();
		} while (found.getId() != selectedId);
		final SelectableItem selectedItem = found == null ? SelectableItem.Companion.getDefault() : found;

		DialogBuilder.setEnumItemsDefaults(new DialogBuilder(Integer.valueOf(StringIds.itemDialogTitle), null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, -2, 3, null), SelectableItem.class, selectedItem, false, false,
				(Function1<SelectableItem, Unit>) item -> {
					// The id is saved first so that updateTitle reads the newly picked value.
					MmkvStringPreferenceFragment.getInstance().setSelectedId(item.getId());
					updateTitle();
					return Unit.INSTANCE;
				}, 12, null
		).showOrNull(getHostActivity());
	}

	@Override
	public int getNameRes() {
		return nameRes;
	}
}
