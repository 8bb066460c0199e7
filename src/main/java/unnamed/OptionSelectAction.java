/*
 * Deferred action that captures an option and its index; when invoked, it selects that index and
 * shows the option's text in the fragment's spinner label.
 */
package unnamed;

import kotlin.Unit;

public final class OptionSelectAction implements ResultFunction {
    public final int index;
    public final Object option;
    public final Selectable options;
    public final OptionPickerFragment fragment;

    public OptionSelectAction(int index, Object option, Selectable options, OptionPickerFragment fragment) {
        this.index = index;
        this.option = option;
        this.options = options;
        this.fragment = fragment;
    }

    public final void updateSelection() {
        int index = this.index;
        Object option = this.option;
        this.options.setSelection(index);
        OptionPickerFragment.getSpinnerTextOf(this.fragment).setText(this.options.toText(option).toString());
    }

    @Override
    public Object invoke() {
        // Returns Unit so the action satisfies ResultFunction's value-returning invoke.
        updateSelection();
        return Unit.INSTANCE;
    }
}
