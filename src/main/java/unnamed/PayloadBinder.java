package unnamed;

import android.view.View;

import java.util.Objects;

public abstract class PayloadBinder<T> extends Item2 {
    public abstract boolean bindView(BaseDialogFragment3 dialog, View view, T data);

    @Override
    public boolean canHandle(BaseDialogFragment3 dialog) {
        Objects.requireNonNull(dialog);
        // Only dialogs that are ValueOwners holding a non-null value qualify.
        return dialog instanceof ValueOwner && ((ValueOwner) dialog).get() != null;
    }

    @Override
    public final boolean onAction(BaseDialogFragment3 dialog, View view, boolean payloadChanged) {
        Objects.requireNonNull(dialog);
        Objects.requireNonNull(view);
        if (dialog instanceof ValueOwner) {
            try {
                // The cast is unchecked, so a wrong value type surfaces inside bindView. Any
                // Exception thrown there, and any non-ValueOwner dialog, produces false.
                return bindView(dialog, view, (T) ((ValueOwner) dialog).get());
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public PayloadBinder(int resLayoutId, int progressItemId) {
        super(resLayoutId, progressItemId);
    }
}
