/*
 * Preference row for choosing a count of 10, 20, 30 or 40, shown in the title through a format
 * string. Selecting the row opens a single-choice dialog preselected at the current count.
 * Choosing an option stores it through setCount, which refreshes the title.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import kotlin.Unit;

public final class CountPresenter extends BaseCheckBoxPreferenceFragment {
    public final int layoutResId = StringIds.countPreference;
    public int count = 10;

    @Override
    public int getPreferenceResId() {
        return this.layoutResId;
    }

    @Override
    public void refreshState() {
        super.refreshState();
        setTitle(LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.countFormat, Integer.valueOf(this.count)));
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();

        List list = Arrays.asList(new Integer[]{10,
                20,
                30,
                40});
        // indexOf gives -1 when count holds a value outside the list, such as 15.
        int indexOf = list.indexOf(Integer.valueOf(this.count));
        final DialogBuilder ku = DialogBuilder.setSingleChoiceDefaults(new DialogBuilder(StringIds.countDialogTitle, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, -2, 3, null), list, indexOf, false, false,
                (kotlin.jvm.functions.Function1<Integer, Unit>) position -> setCount(this, (Integer) list.get(position)), 12, null);
        // Each option is labeled with the same format string as the title.
        ku.setOptionNameFormat(option -> formatOption(option));
        ku.showOrNull(getActivity());
    }

    private static final CharSequence formatOption(Object option) {
        option.getClass();
        return LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.countFormat, option);
    }

    public final int getCount() {
        return this.count;
    }

    public static Unit setCount(CountPresenter presenter, int value) {
        presenter.count = value;
        presenter.refreshState();
        return Unit.INSTANCE;
    }
}
