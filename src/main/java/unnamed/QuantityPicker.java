package unnamed;

import java.util.Arrays;
import java.util.List;
import kotlin.Unit;

/** The note board widget's settings row: how many notes it shows, chosen from a list. */
public final class QuantityPicker extends BaseCheckBoxPreferenceFragment {
    public int selectedValue = 10;

    @Override
    public int getPreferenceResId() {
        return StringIds.quantityPreference;
    }

    @Override
    public void refreshState() {
        super.refreshState();
        setTitle(LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.countFormat, Integer.valueOf(selectedValue)));
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        List<Integer> values = Arrays.asList(10, 20, 30, 40);
        DialogBuilder builder = DialogBuilder.setSingleChoiceDefaults(new DialogBuilder(Integer.valueOf(StringIds.quantityPreference), null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -2, 3, null), values, values.indexOf(selectedValue), false, false,
                (kotlin.jvm.functions.Function1<Integer, Unit>) index -> {
                    selectedValue = values.get(index);
                    refreshState();
                    return Unit.INSTANCE;
                }, 12, null);
        builder.setOptionNameFormat(option -> LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.countFormat, option));
        builder.showOrNull(getActivity());
    }

    public final int getSelectedValue() {
        return selectedValue;
    }
}
