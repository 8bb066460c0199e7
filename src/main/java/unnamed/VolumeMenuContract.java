package unnamed;

/** The export screen's menu part as the volume list tells it: the ticked count changed. */
public interface VolumeMenuContract {
    void updateTitle();
}
