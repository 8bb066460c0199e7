/*
 * Records the lifecycle of one loader session as AdState values in an AdStateTracker owned by each
 * listener. Factory.register builds a listener named after the session and installs it as the
 * session's secondary listener. Most callbacks first run the interface's default and then set a
 * fixed state. onError skips the default, onDataChanged sets a state only when the session has
 * output, and onReset resets the tracker before setting PREPARING.
 */
package unnamed;

/**
 * Listener of advertisement events that records them as states of the advertisement.
 */
public final class AdLoadStateListener implements LoaderSession2.ExtendedLifecycleListener {

    /** Factory to register a listener of ad events to receive them. */
    public static final class Factory {

        /**
         * Registers a listener of advertisement events into loading session.
         *
         * @param session Session to work with advertisement in.
         */
        public final void register(LoaderSession2 session) {
            // Each registration creates a fresh listener, whose tracker carries the session's
            // name.
            session.setSecondaryListener(new AdLoadStateListener(session.getName()));
        }

    }

    /** Factory for this state listener. */
    public static final Factory FACTORY = new Factory();

    /** Tracks a state of loading for an advertisement. */
    public final AdStateTracker state;

    public AdLoadStateListener(String name) {
        state = new AdStateTracker(name);
    }

    @Override
    public void onComplete(LoaderSession2 session) {
        LoaderSession2.LifecycleListener.super.onComplete(session);

        state.setState(AdState.CLICKED);
    }

    @Override
    public void onDataChanged(LoaderSession2 session, LoadedAd data) {
        LoaderSession2.LifecycleListener.super.onDataChanged(session, data);

        // A data change while the session has no current output leaves the tracked state
        // untouched.
        if (session.getCurrentOutput() == null) return;
        state.setState(AdState.LOADED);
    }

    @Override
    public void onError(LoaderSession2 session, ErrorState state) {
        // Unlike the other callbacks, this one does not run the interface default.
        this.state.setState(AdState.FAILED_TO_LOAD);
    }

    @Override
    public void onEvent(LoaderSession2 session, AdError2 event, Object state) {
        LoaderSession2.LifecycleListener.super.onEvent(session, event, state);

        // The state becomes FAILED_TO_SHOW whatever event or state object arrives.
        this.state.setState(AdState.FAILED_TO_SHOW);
    }

    @Override
    public void onPause(LoaderSession2 session) {
        LoaderSession2.LifecycleListener.super.onPause(session);

        state.setState(AdState.LOADING);
    }

    @Override
    public void onReset() {
        LoaderSession2.LifecycleListener.super.onReset();

        // Reset runs first and PREPARING is set after it, so the tracker ends in PREPARING.
        state.reset();
        state.setState(AdState.PREPARING);
    }

    @Override
    public void onResult(LoaderSession2 session, Object result) {
        LoaderSession2.LifecycleListener.super.onResult(session, result);

        state.setState(AdState.REWARDED);
    }

    @Override
    public void onStart(LoaderSession2 session) {
        LoaderSession2.LifecycleListener.super.onStart(session);

        state.setState(AdState.CLOSED);
    }

    @Override
    public void onStop(LoaderSession2 session) {
        LoaderSession2.LifecycleListener.super.onStop(session);

        state.setState(AdState.SHOWN);
    }

    @Override
    public void onTransition(AdUnit unit, AdError2 error, Object state) {
        // Transitions and values come from the extended interface and carry an AdUnit rather than
        // a session.
        LoaderSession2.ExtendedLifecycleListener.super.onTransition(unit, error, state);

        this.state.setState(AdState.FAILED_TO_LOAD_IN_ERROR_STATE);
    }

    @Override
    public void onValue(AdUnit unit, Object value) {
        LoaderSession2.ExtendedLifecycleListener.super.onValue(unit, value);

        state.setState(AdState.LOADED_IN_ERROR_STATE);
    }

}
