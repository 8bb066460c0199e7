package unnamed;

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
    public void refreshTitle() {
        super.refreshTitle();
        setTitle(LocaleResourceCache.getCurrentResources().getString(StringIds.countFormat, Integer.valueOf(this.count)));
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();

        List list = CollectionHelpers.asList(new Integer[]{10,
                20,
                30,
                40});
        int indexOf = list.indexOf(Integer.valueOf(this.count));
        final DialogBuilder ku = DialogBuilder.setSingleChoiceDefaults(new DialogBuilder(StringIds.countDialogTitle, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, -2, 3, null), list, indexOf, false, false,
                (UnaryFunction<Integer, Unit>) position -> setCount(this, position), 12, null);
        ku.setOptionNameFormat(option -> formatOption(option));
        ku.showOrNull(getHostActivity());
    }

    private static final CharSequence formatOption(Object option) {
        option.getClass();
        return LocaleResourceCache.getCurrentResources().getString(StringIds.countFormat, option);
    }

    public final int getCount() {
        return this.count;
    }

    public static Unit setCount(CountPresenter presenter, int value) {
        presenter.count = value;
        presenter.refreshTitle();
        return Unit.INSTANCE;
    }
}
