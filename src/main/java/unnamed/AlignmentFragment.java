/*
 * Lets the user pick a ColorValue for a host screen. Setup wires the host's alignment button to a
 * popup menu and shows the model's current value in the host's label. The menu lists every
 * ColorValue constant, and each entry carries an AlignmentSelectAction that writes the choice back
 * to the same model and label.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class AlignmentFragment extends BaseFragment3 {
    @Override
    public void I4(Bundle savedInstanceState) {
        super.I4(savedInstanceState);
        // T4() must return an object implementing ThemeHost, or this cast throws
        // ClassCastException.
        ThemeHost host = ((ThemeHost)this.T4());
        host.getAlignmentButton().setOnClickListener(view -> AlignmentFragment.onAlignmentClick(this, view));
        host.getAlignmentLabel().setText(host.getModel().getValue().toString());
    }

    public static void onAlignmentClick(AlignmentFragment fragment, View view) {
        fragment.showAlignmentOptions();
    }

    public final void showAlignmentOptions() {
        ThemeHost host = ((ThemeHost)this.T4());
        // The popup is anchored to the end on both axes, then entries are added to the strict
        // variant of the chain.
        RequestHandlerChain chain = new RequestHandlerChain(null, null, 3, null);
        PopupPositioner positioner = chain.getPopupPositioner();
        Alignment alignment = Alignment.ALIGN_END;
        positioner.setHorizontalAlign(alignment);
        positioner.setVerticalAlign(alignment);
        RequestHandlerChain strictChain = chain.withStrict();
        Object[] values = ColorValue.class.getEnumConstants();
        // getEnumConstants gives null when ColorValue is not an enum type; if fail returns, no
        // menu is shown.
        if(values == null) {
            Errors3.fail("Required value was null.");
            return;
        }

        // One menu entry per enum constant, labelled with its string form.
        int index = 0;
        int count = values.length;
        while(index < count) {
            Object value = values[index];
            AlignmentSelectAction action = new AlignmentSelectAction(index, value, host);
            SimpleActionItem item = new SimpleActionItem(null, String.valueOf(value), null, null, null, null, action, 61, null);
            item.setAction(ResourceIdsExtra.resourceIdNew, value);
            strictChain.addHandler(item);
            ++index;
        }

        strictChain.dispatchToView(this, host.getAlignmentLabel());
    }
}
