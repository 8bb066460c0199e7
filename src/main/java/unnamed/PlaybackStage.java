package unnamed;

/** The step of the audio player that failed: preparing a new player or reloading the current one. */
public enum PlaybackStage {
    PREPARING,
    RELOADING
}
