package unnamed;

public interface EventDispatcher2 {

    /**
     * Passes the delegate of a {@link ConnectionWrapper} on to {@link #onPayload}.
     *
     * @param action the action to dispatch
     */
    default void dispatch(final ActionContext action) {
        // Actions that are not a ConnectionWrapper are ignored.
        if (action instanceof ConnectionWrapper) {
            onPayload(((ConnectionWrapper) action).getDelegate());
        }
    }

    /**
     * Does nothing by default.
     */
    default void onPayload(final DatabaseConnection payload) {
    }
}
