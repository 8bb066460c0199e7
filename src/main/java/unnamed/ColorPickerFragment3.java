/*
 * Provides a preference whose value is one of 10, 20, 30 or 40 and starts at 10. A click opens a
 * single-choice dialog over those four options with the current value preselected. Picking an
 * option goes through onValueSelected, which stores the value and then calls onDestroyHook to
 * rewrite the summary as the formatted value.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorPickerFragment3 extends BaseScreen2 {
    /**
     * getTitleRes returns this as the preference's title resource.
     */
    public final int MAX_ITEMS = ResourceIds10.VALUE_PREF_TITLE;
    public int value = 10;

    public static Unit onValueSelected(ColorPickerFragment3 fragment, int value) {
        fragment.value = value;
        fragment.onDestroyHook();
        return Unit.INSTANCE;
    }

    /**
     * value.getClass() throws NullPointerException for a null option before any formatting is
     * done.
     */
    private static final CharSequence formatOption(Object value) {
        value.getClass();
        return StringProvider.getInstance().getFormattedString(ResourceIds10.VALUE_FORMAT, value);
    }

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        setSummary(StringProvider.getInstance().getFormattedString(ResourceIds10.VALUE_FORMAT, this.value));
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public int getTitleRes() {
        return this.MAX_ITEMS;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        List listOf = ListFactory.listOf(new Integer[]{10, 20, 30, 40});
        // If value is not one of the four options, indexOf gives -1, and that is passed on as the
        // checked index.
        int indexOf = listOf.indexOf(this.value);
        DialogBuilder dialogBuilder = DialogBuilder.setSingleChoice(new DialogBuilder(Integer.valueOf(ResourceIds10.VALUE_DIALOG_TITLE), null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, -2, 3, null), listOf, indexOf, false, false,
                (Function1<Integer, Unit>) selected -> onValueSelected(this, selected), 12, null);
        // Each dialog label uses the same VALUE_FORMAT string as the summary, so list entries and
        // summary read alike.
        dialogBuilder.setOptionNameFormat(option -> formatOption(option));
        dialogBuilder.showOrNull(getActivity());
    }
}
