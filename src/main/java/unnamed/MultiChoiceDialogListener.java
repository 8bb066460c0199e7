/*
 * Collects a multi-choice dialog's checkbox states and reports them once the dialog is dismissed.
 * Checkbox clicks write into a working map copied from the initial selection, button clicks record
 * the button index, and cancel clears both. onDismiss then decides from these fields whether to
 * pass the map to onResult.
 */
package unnamed;

import android.content.DialogInterface;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MultiChoiceDialogListener implements DialogInterface.OnMultiChoiceClickListener, DialogListener, DialogInterface.OnClickListener {
    public final boolean checkUnchanged;
    public final SortedIntArrayMap<Boolean> initialSelection;
    public final UnaryFunction<SortedIntArrayMap<Boolean>, Unit> onResult;
    public Integer selectedIndex;
    public SortedIntArrayMap<Boolean> selection;

    public MultiChoiceDialogListener(SortedIntArrayMap<Boolean> initialSelection, boolean checkUnchanged, UnaryFunction<? super SortedIntArrayMap<Boolean>, Unit> onResult) {
        this.initialSelection = initialSelection;
        this.checkUnchanged = checkUnchanged;
        this.onResult = (UnaryFunction<SortedIntArrayMap<Boolean>, Unit>) (UnaryFunction) onResult;
    }

    /**
     * Creates the working map on first use as a clone of initialSelection, or as an empty map when
     * there is none or the clone is null. Later calls return the same map, so toggles accumulate
     * until onCancel drops it.
     */
    public final SortedIntArrayMap<Boolean> getOrCreateSelection() {
        SortedIntArrayMap<Boolean> selection = this.selection;
        if (selection == null) {
            SortedIntArrayMap<Boolean> initial = this.initialSelection;
            if (initial == null || (selection = initial.clone()) == null) {
                selection = new SortedIntArrayMap<>();
            }
            this.selection = selection;
        }
        return selection;
    }

    /**
     * Records each checkbox toggle under its item position, always in the working map and never in
     * initialSelection directly.
     */
    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        getOrCreateSelection().insert(which, Boolean.valueOf(isChecked));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.selectedIndex = Integer.valueOf(which);
    }

    /**
     * Clearing both fields means a dismiss that follows a cancel finds no selection and reports
     * nothing.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        DialogListener.super.onCancel(dialog);
        this.selection = null;
        this.selectedIndex = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DialogListener.super.onDismiss(dialog);
        Integer index = this.selectedIndex;
        // -1 equals DialogInterface.BUTTON_POSITIVE, so another button such as BUTTON_NEGATIVE
        // (-2) skips the report. A selection that was never touched is still null and is not
        // reported.
        if (index == null || index.intValue() == -1) {
            SortedIntArrayMap<Boolean> current = this.selection;
            // with checkUnchanged set, a selection equal to the initial one is not reported
            if ((!checkUnchanged || current == null || !Intrinsics.areEqual(current, initialSelection))
                    && current != null) {
                onResult.invoke(current);
            }
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        DialogListener.super.onShow(dialog);
    }
}
