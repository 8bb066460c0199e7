/*
 * Collects the checked state of a multi-choice dialog and hands it to onResult when the dialog is
 * dismissed through the positive button or with no button pressed. Item clicks write into a
 * selection map that is copied lazily from initialSelection. Button clicks record selectedIndex,
 * and onDismiss decides whether to deliver. onCancel clears both, so a dismiss that follows it
 * delivers nothing.
 */
package unnamed;

import android.content.DialogInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChoiceDialogListener
implements DialogInterface.OnMultiChoiceClickListener,
DialogListener,
DialogInterface.OnClickListener {

    public final SortedIntMap<java.lang.Boolean> initialSelection;
    public final boolean skipIfUnchanged;
    public final Function1<SortedIntMap<java.lang.Boolean>, Unit> onResult;
    public SortedIntMap<java.lang.Boolean> selection;
    public Integer selectedIndex;

    public ChoiceDialogListener(SortedIntMap<java.lang.Boolean> initialSelection, boolean skipIfUnchanged, Function1<? super SortedIntMap<java.lang.Boolean>, Unit> onResult) {
        this.initialSelection = initialSelection;
        this.skipIfUnchanged = skipIfUnchanged;
        this.onResult = (Function1<SortedIntMap<java.lang.Boolean>, Unit>) (Function1) onResult;
    }

    public final SortedIntMap<java.lang.Boolean> getSelection() {
        SortedIntMap<java.lang.Boolean> current = this.selection;
        if (current == null) {
            SortedIntMap<java.lang.Boolean> initial = this.initialSelection;
            // A copy, so item clicks never change initialSelection, which onDismiss still compares
            // against; a null initial map or a null clone falls back to a new empty map.
            if (initial == null || (current = initial.clone()) == null) {
                current = new SortedIntMap<>(0, 1, null);
            }
            this.selection = current;
        }
        return current;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        DialogListener.super.onCancel(dialogInterface);
        this.selection = null;
        this.selectedIndex = null;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which, boolean checked) {
        // The selection is created on the first item click, so a dialog closed with no item
        // touched leaves selection null and delivers no result.
        this.getSelection().insert(which, checked);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.selectedIndex = which;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        DialogListener.super.onDismiss(dialogInterface);
        Integer index = this.selectedIndex;
        // No button or the positive button (-1) delivers the result.
        if (
            index == null || index != null && index == -1
        ) {
            SortedIntMap<java.lang.Boolean> current = this.selection;
            // With skipIfUnchanged set, a selection holding the same elements as initialSelection
            // is not delivered.
            if (!(this.skipIfUnchanged && current != null && SequenceUtils.sameElements(current, this.initialSelection)) && current != null) {
                this.onResult.invoke(current);
            }
        }
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        DialogListener.super.onShow(dialogInterface);
    }
}
