/*
 * Serves as an abstract Router base for media playback screens that report state through a
 * MediaPlayerController. setHelper or attachHelper must run before notifyStatus or getHelper,
 * otherwise getHelper throws an uninitialized-property exception. notifyStatus takes a fresh
 * PlaybackState from the subclass's createSource and passes it to the helper with false.
 * onPlayerChanged attaches a non-null player to PlayerHelper and then calls refresh, which
 * navigates to FileUploadTask. The empty hooks are there for subclasses to override.
 */
package unnamed;

import android.media.MediaPlayer;

import java.io.File;

public abstract class MediaPlayerBase extends Router {
    public MediaPlayerController helper;

    /**
     * Calls {@link #notifyStatus(boolean)} with its default argument applied.
     */
    public static boolean notifyStatusDefault(MediaPlayerBase mediaPlayerBase, boolean playerChanged, int mask, Object marker) {
        // A non-null marker means a super call with defaults, which is refused and yields false.
        if (marker != null) {
            ErrorUtils3.throwUnsupported("Super calls with default arguments not supported in this target, function: notifyStatus");
            return false;
        } else {
            // Bit 1 of the mask means playerChanged was omitted, so it takes the default false.
            if ((mask & 1) != 0) {
                playerChanged = false;
            }
            return mediaPlayerBase.notifyStatus(playerChanged);
        }
    }

    public final boolean onPlayerChanged(MediaPlayer player, int what, int extra) {
        if (player != null) {
            PlayerHelper.attach(player);
        }
        refresh();
        return true;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void refresh() {
        Router.navigateDefault(this, FileUploadTask.class, null, true, 2, null);
    }

    public void onFileChanged(File file) {
    }

    public void onPlayerReady(MediaPlayer mp) {
    }

    public void onPlayerError(MediaPlayer mp) {
    }

    public abstract PlaybackState createSource();

    public final boolean notifyStatus(boolean playerChanged) {
        final PlaybackState source = createSource();
        return getHelper().setState(source, false);
    }

    public final MediaPlayerController getHelper() {
        MediaPlayerController mediaPlayerController = this.helper;
        if (mediaPlayerController != null) {
            return mediaPlayerController;
        } else {
            KotlinStubsKt.throwUninitializedPropertyAccessException("helper");
            return null;
        }
    }

    public final void setHelper(MediaPlayerController mediaPlayerController) {
        this.helper = mediaPlayerController;
    }

    public final void attachHelper(MediaPlayerController mediaPlayerController) {
        setHelper(mediaPlayerController);
    }
}
