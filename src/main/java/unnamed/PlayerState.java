package unnamed;

/** The audio player's states (AudioPlayerManager's state machine reports them). */
public enum PlayerState {
    IDLE,
    PREPARING,
    PLAYING,
    PAUSED
}
