/*
 * Exposes the current Fragment and takes nullable toolbar and video-play updates.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentCallbacks {
    Fragment current();

    void updateState(Boolean showToolbar, Boolean playVideo);
}
