/*
 * Preference entry whose summary shows the selected id of the shared limiter. A click searches all
 * SelectionItems for the one with that id, falling back to the default item, and opens a selection
 * dialog with it as current; choosing an item stores its id and refreshes the summary.
 */
package unnamed;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionDialogAction extends BaseCheckBoxPreferenceFragment {
    public final int resId = ResourceIds10.selectionTitle;

    /**
     * select runs before updateSummary so the summary reads the newly stored id.
     */
    public static Unit onItemSelected(SelectionDialogAction action, SelectionItem item) {
        item.getClass();
        LimitPrefs.getLimiter().select(item.getId());
        action.updateSummary();
        return Unit.INSTANCE;
    }

    @Override
    public void updateSummary() {
        super.updateSummary();
        this.setSummary(String.valueOf(LimitPrefs.getLimiter().getSelectedId()));
    }

    @Override
    public int getTitleRes() {
        return this.resId;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        int selectedId = LimitPrefs.getLimiter().getSelectedId();
        // Linear search keeping the first item with a matching id, or null when none matches.
        Iterator<SelectionItem> iterator = SelectionItem.getAll().iterator();
        SelectionItem selected;
        while (true) {
            if (!iterator.hasNext()) {
                selected = null;
                break;
            }

            selected = iterator.next();
            if ((selected).getId() == selectedId) {
                break;
            }
        }

        SelectionItem current = selected;
        // A stored id absent from getAll(), or an empty list, shows the default item as current
        // instead of null.
        if (selected == null) {
            current = SelectionItem.Companion.getDefault();
        }

        DialogBuilder.selection(
            new DialogBuilder(Integer.valueOf(ResourceIds10.selectionDialogTitle), null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -2, 3, null),
            SelectionItem.class,
            current,
            false,
            false,
            (Function1<SelectionItem, Unit>) item -> onItemSelected(this, item),
            12,
            null
        ).showOrNull(this.getActivity());
    }
}
