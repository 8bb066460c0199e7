/*
 * Menu callback that stores one chosen ColorValue in a ThemeHost model and shows it in the host's
 * label.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlignmentSelectAction implements Function0 {
    public final int index;
    public final Object value;
    public final ThemeHost host;

    public AlignmentSelectAction(int index, Object value, ThemeHost host) {
        this.index = index;
        this.value = value;
        this.host = host;
    }

    @Override
    public Object invoke() {
        // Function0 must return a value, so Unit stands for none.
        apply();
        return Unit.INSTANCE;
    }

    // Stores the chosen value and updates the label unless it is already selected.
    public final void apply() {
        // The cast holds because AlignmentFragment passes only ColorValue constants, and the
        // identity check works since each enum constant is unique.
        ColorValue selected = (ColorValue) value;
        if (host.getModel().getValue() != selected) {
            host.getModel().setValue(selected);
            host.getAlignmentLabel().setText(selected.toString());
        }
    }
}
