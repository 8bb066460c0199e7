package unnamed;

/**
 * Registers and unregisters listeners for picture-in-picture mode changes.
 */
public interface PictureInPictureHost {
    void addOnPictureInPictureModeChangedListener(Consumer2<ConfigSnapshot2> listener);

    void removeOnPictureInPictureModeChangedListener(Consumer2<ConfigSnapshot2> listener);
}
