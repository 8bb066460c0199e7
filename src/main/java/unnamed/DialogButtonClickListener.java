package unnamed;

import android.view.View;
import kotlin.Unit;

/**
 * Listens to button click event on a dialog.
 */
public final class DialogButtonClickListener implements UnaryFunction {

    public final FilterableLayoutView dialog;

    public final int i;

    public final ClickListenerSet listenerSet;

    /**
     * Creates a listener for the button at index {@code i} in the given dialog.
     *
     * @param dialog      the dialog the listener belongs to.
     * @param i           the button index.
     * @param listenerSet the listeners looked up by button index.
     */
    public DialogButtonClickListener(FilterableLayoutView dialog,
            int i,
            ClickListenerSet listenerSet
    ) {
        this.dialog = dialog;
        this.i = i;
        this.listenerSet = listenerSet;
    }

    /**
     * Dispatches views to {@link #onButtonClick(View)}.
     *
     * @param view the {@link View} that was clicked.
     */
    @Override
    public Object invoke(Object view) {
        // view must be a View, or the cast throws ClassCastException. Always returns Unit.INSTANCE.
        onButtonClick((View) view);

        return Unit.INSTANCE;
    }

    /**
     * Unless the dialog handles the index itself, forwards the click to the matching listener,
     * if any, and dismisses the dialog.
     *
     * @param v the {@link View} that was clicked.
     */
    public final void onButtonClick(View v) {
        // If the dialog accepts this index it handles the click itself: no listener runs and the
        // dialog is not dismissed here.
        if (dialog.accepts(i)) {
            return;
        }

        // A missing listener is allowed; the dialog is still dismissed.
        ClickListener listener = listenerSet.getListener(i);
        if (listener != null) {
            listener.onClick(dialog, i);
        }

        // Dismissed after the listener, so the listener still gets the open dialog.
        dialog.dismiss();
    }
}
