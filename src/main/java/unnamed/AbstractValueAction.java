/*
 * Turns a dialog's value into an action argument. onAction fetches the value from a ValueOwner
 * dialog, casts it to T and hands it to the subclass's performAction, which decides the result.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

/**
 * Applies only to dialogs that implement ValueOwner and hold a non-null value.
 */
public abstract class AbstractValueAction<T> extends Item2 {
    public AbstractValueAction(int id, int titleRes) {
        super(id, titleRes);
    }

    public abstract boolean performAction(BaseDialogFragment3 dialog, View view, T value);

    @Override // unnamed.Item2
    public boolean canHandle(BaseDialogFragment3 dialog) {
        Objects.requireNonNull(dialog);
        return (dialog instanceof ValueOwner) && ((ValueOwner) dialog).get() != null;
    }

    @Override // unnamed.Item2
    public final boolean onAction(BaseDialogFragment3 dialog, View view, boolean flag) {
        Objects.requireNonNull(dialog);
        Objects.requireNonNull(view);
        if (!(dialog instanceof ValueOwner)) {
            return false;
        }
        try {
            // The cast to T is unchecked, so a wrong type surfaces only inside performAction. Any
            // Exception thrown there becomes false. onAction does not repeat canHandle's null
            // check, so performAction can receive null if it is called without canHandle.
            return performAction(dialog, view, (T) ((ValueOwner) dialog).get());
        } catch (Exception e) {
            return false;
        }
    }
}
