package unnamed;

/**
 * The export screen's volume list as its other parts drive it: the selection mode, the ticked and
 * total texts, the order and the loading state.
 */
public interface PlaybackControls {
    int getDuration();

    boolean isPlaying();

    boolean hasSelection();

    void pause();

    void play();

    int getPosition();

    void setSource(ChapterSortingMode item);

    void onSelectionToggled();

    StateViewMixin getQueue();
}
