package unnamed;

public final class CompositeListener extends SafeList<AnchoredPopup.OnDismissListener> implements AnchoredPopup.OnDismissListener {
    public CompositeListener() {
        super(false);
    }

    // Forwards the callback to every listener in the list.
    @Override
    public void onDismiss() {
        // Listeners are called in list order; an exception from one stops the rest from being
        // called.
        for (AnchoredPopup.OnDismissListener listener : getItems()) {
            listener.onDismiss();
        }
    }
}
