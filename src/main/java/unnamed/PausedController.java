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
        Router.navigate$default(this, PausedState.class, getState3(), false, 4, null);
    }

    @Override
    public void onResult(Object state) {
        super.onResult(state);
        // The player is paused only when the current state is not PlayerTask.class.
        if (!Objects2.equal(getState(), PlayerTask.class)) {
            getPlayer().pause();
        }
        // The status update runs in both cases.
        MediaPlaybackBase.updateStatus$default(this, false, 1, null);
    }
}
