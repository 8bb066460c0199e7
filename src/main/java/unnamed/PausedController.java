package unnamed;

public final class PausedController extends MediaPlayerState {
    public final PlayerState state3 = PlayerState.PAUSED;

    @Override
    public PlayerState createSession() {
        return this.state3;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs after the base stop handling, so the transition to PausedState happens last.
        Router.navigateDefault(this, PausedState.class, getState3(), false, 4, null);
    }

    @Override
    public void onResult(Object state) {
        super.onResult(state);
        // The player is paused only when it comes from a state other than PlayerTask.
        if (!Objects2.equal(getTargetClass(), PlayerTask.class)) {
            getPlayer().pause();
        }
        // The status update runs in both cases.
        MediaPlaybackBase.notifyStatusDefault(this, false, 1, null);
    }
}
