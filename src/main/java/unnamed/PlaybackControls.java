package unnamed;

/**
 * Control surface for one player: source, transport, position, duration and queue.
 */
public interface PlaybackControls {
    int getDuration();

    boolean isPlaying();

    boolean isReady2();

    void pause();

    void play();

    int getPosition();

    void setSource(PlaybackItem item);

    void stop();

    StateViewMixin getQueue();
}
