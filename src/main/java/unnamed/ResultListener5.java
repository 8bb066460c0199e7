package unnamed;

/** Hears a dialog show, close, or close with nothing chosen (cancelled). */
public interface ResultListener5 {
    default void onShown(Message4 message) {
    }

    default void onDismissed(Message4 message) {
    }

    default void onCancelled(Message4 message) {
    }
}
