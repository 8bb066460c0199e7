/*
 * Provides a preference for picking a count of 10, 20, 30 or 40 from a choice dialog. The chosen
 * value is stored in count. The summary is then refreshed through onDestroyHook, which formats the
 * current count with the shared count format.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

/**
 * Preference for picking a count.
 */
public final class CounterItem extends BaseCheckBoxPreferenceFragment {
    public final int maxItems = ResourceIds10.countTitle;
    /**
     * Starts at 10, the first of the dialog's choices, until the user picks another value.
     */
    public int count = 10;

    public static Unit updateCount(CounterItem item, int count) {
        item.count = count;
        // Calling the hook rewrites the summary so that it shows the count just stored.
        item.onDestroyHook();
        return Unit.INSTANCE;
    }

    public static final CharSequence formatCount(Object number) {
        return AppContext2.getInstance().formatText(ResourceIds10.countFormat, number);
    }

    @Override
    public int getTitleRes() {
        return maxItems;
    }

    public final int getCount() {
        return count;
    }

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        setSummary(
                AppContext2.getInstance().formatText(ResourceIds10.countFormat, count)
        );
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        final List<Integer> itemList = ListBuilders.listOf(new Integer[]{10, 20, 30, 40});
        // indexOf gives -1 when count is not one of the four choices, and that index is still
        // passed as the preselected entry.
        final int countIndex = itemList.indexOf(count);
        final DialogBuilder dialogBuilder = DialogBuilder.ofChoices(
                new DialogBuilder(ResourceIds10.countDialogTitle, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, -2, 3, null),
                itemList,
                countIndex,
                false,
                false,
                value -> updateCount(this, value),
                12,
                null
        );
        // Dialog options use the same format as the summary, so each option reads like the summary
        // it would produce.
        dialogBuilder.setOptionNameFormat(option -> formatCount(option));
        dialogBuilder.showOrNull(getActivity());
    }
}
