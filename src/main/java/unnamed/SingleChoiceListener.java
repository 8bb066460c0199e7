package unnamed;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.Unit;

/**
 * Listens for the results of a dialog that shows a single choice list.
 */
public final class SingleChoiceListener implements DialogInterface.OnClickListener,
        DialogListener {

    /**
     * When true, picking an item closes the dialog, and the dismiss then reports that item.
     */
    public final boolean dismissOnSelect;
    public final @Nullable Integer initialIndex;
    public final @Nullable UnaryFunction<Integer, Unit> resultCallback;

    public @Nullable Integer selectedIndex;
    public @Nullable Integer resultCode;

    /**
     * Creates a new single choice listener.
     *
     * @param dismissOnSelect Whether to dismiss the dialog when the user clicks on an item.
     * @param initialIndex    The initial index that was checked before the dialog was shown.
     * @param resultCallback  A function to call if the dialog result is {@link
     *                        DialogInterface#BUTTON_POSITIVE} or no button, with the new selected
     *                        index passed as a parameter.
     */
    public SingleChoiceListener(boolean dismissOnSelect, @Nullable Integer initialIndex,
                         @Nullable UnaryFunction<? super Integer, Unit> resultCallback) {
        this.dismissOnSelect = dismissOnSelect;
        this.initialIndex = initialIndex;
        this.resultCallback = (UnaryFunction<Integer, Unit>) resultCallback;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        DialogListener.super.onCancel(dialog);
        // Cancel clears both fields, so a later onDismiss invokes no callback.
        selectedIndex = null;
        resultCode = null;
    }

    @Override
    public void onClick(@NonNull DialogInterface dialog, int which) {
        // A non-negative value is a list index. Negative values are the DialogInterface button
        // constants and are kept as the result code.
        if (which >= 0) {
            selectedIndex = which;
            if (dismissOnSelect) {
                dialog.dismiss();
            }
        } else {
            resultCode = which;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        DialogListener.super.onDismiss(dialog);

        var selectedIndex = this.selectedIndex;
        if (selectedIndex != null) {
            // Picking the item that was already checked reports nothing, whatever button closed
            // the dialog.
            if (initialIndex != null && selectedIndex.intValue() == initialIndex.intValue()) {
                return;
            }

            // No recorded button, as when dismissOnSelect closes the dialog, counts as
            // confirmation.
            if (resultCode == null || resultCode == DialogInterface.BUTTON_POSITIVE) {
                if (resultCallback != null) {
                    resultCallback.invoke(selectedIndex);
                }
            }
        }
    }

    @Override
    public void onShow(@NonNull DialogInterface dialog) {
        DialogListener.super.onShow(dialog);
    }
}
