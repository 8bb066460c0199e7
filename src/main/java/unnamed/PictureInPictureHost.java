/*
 * Lets listeners register and unregister for picture-in-picture mode changes, each receiving a
 * ConfigSnapshot2.
 */
package unnamed;

import androidx.core.util.Consumer;

public interface PictureInPictureHost {
    void addOnPictureInPictureModeChangedListener(Consumer<ConfigSnapshot2> listener);

    void removeOnPictureInPictureModeChangedListener(Consumer<ConfigSnapshot2> listener);
}
