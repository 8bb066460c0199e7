/*
 * Preference screen for one integer choice kept in MmkvConfigStore. Its title shows the stored
 * number, and selecting it opens a dialog listing the ChoiceOption entries with the current one
 * preselected. Picking an entry goes through onOptionChosen, which stores that option's value and
 * then refreshes the title through updateStatus.
 */
package unnamed;

import java.util.Iterator;
import kotlin.Unit;

public final class ChoiceScreen extends BaseCheckBoxPreferenceFragment {

    public final int preferenceResId = StringIds.choicePreferenceTitle;

    /**
     * Static so the dialog's lambda can pass this screen in. It returns Unit.INSTANCE because the
     * callback type expects a Kotlin Unit result.
     */
    public static Unit onOptionChosen(ChoiceScreen screen, ChoiceOption option) {
        MmkvConfigStore.getInstance().setChoiceValue(option.getValue());

        screen.updateStatus();

        return Unit.INSTANCE;
    }

    @Override
    public void updateStatus() {
        super.updateStatus();

        // The title shows the raw stored number rather than an option label, so a value matching
        // no entry still appears.
        setTitle(String.valueOf(MmkvConfigStore.getInstance().getChoiceValue()));
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();

        int currentValue = MmkvConfigStore.getInstance().getChoiceValue();

        // First option matching the stored value, else the default one
        ChoiceOption current = null;
        Iterator<ChoiceOption> iterator = ChoiceOption.getEntries().iterator();
        while (iterator.hasNext()) {
            ChoiceOption option = iterator.next();
            if (option.getValue() == currentValue) {
                current = option;
                break;
            }
        }
        ChoiceOption selected = current == null ? ChoiceOption.Companion.getDefault() : current;

        // The dialog has only a title set and is filled with the ChoiceOption entries, with the
        // selected entry marked. A pick is routed to onOptionChosen with this screen.
        DialogBuilder.setEnumItemsDefaults(new DialogBuilder(Integer.valueOf(StringIds.choiceDialogTitle), null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -2, 3, null), ChoiceOption.class, selected, false, false,
                (ResultCallback<ChoiceOption, Unit>) option -> onOptionChosen(this, option), 12, null)
                .showOrNull(getHostActivity());
    }

    @Override
    public int getPreferenceResId() {
        return preferenceResId;
    }
}
