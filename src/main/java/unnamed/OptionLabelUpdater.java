/*
 * Popup-item action created by OptionPickerFragment.showOptionsPopup, one for each option. It
 * writes the item's index into the fragment's shared ChoiceModel and sets the spinner label, using
 * the fields captured when the popup was built.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Selects the given option and shows its label on the spinner text.
public final class OptionLabelUpdater implements ResultFunction {
    public final int index;
    public final Object option;
    public final ChoiceModel choiceModel;
    public final OptionPickerFragment fragment;

    public OptionLabelUpdater(int index, Object option, ChoiceModel choiceModel, OptionPickerFragment fragment) {
        this.index = index;
        this.option = option;
        this.choiceModel = choiceModel;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        updateLabel();
        // Unit is returned to satisfy the ResultFunction contract. The work is done only for its
        // side effects.
        return Unit.INSTANCE;
    }

    public final void updateLabel() {
        int index = this.index;
        Object option = this.option;
        // The label comes from labelOf(option) for this item, not from the model's selected label.
        this.choiceModel.setSelectedIndex(index);
        OptionPickerFragment.access$getSpinnerText(this.fragment).setText(this.choiceModel.labelOf(option).toString());
    }
}
