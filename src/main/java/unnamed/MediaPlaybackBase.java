/*
 * Base screen for media playback built on Router. Subclasses supply a PlayerState through
 * createSession, and notifyStatus passes a fresh one to the AudioPlayerManager helper, which must
 * be set before that call. A player error releases the player and navigates to ErrorState.
 */
package unnamed;

import android.media.MediaPlayer;

import java.io.File;

public abstract class MediaPlaybackBase extends Router {
    public AudioPlayerManager helper;

    public abstract PlayerState createSession();


    /**
     * Returns the helper once set; if unset, Objects2.throwUninitialized is called with the field
     * name.
     */
    public final AudioPlayerManager getHelper() {
        AudioPlayerManager audioPlayerManager = this.helper;
        if (audioPlayerManager != null) {
            return audioPlayerManager;
        }
        Objects2.throwUninitialized("helper");
        return null;
    }

    public final void setHelper(AudioPlayerManager audioPlayerManager) {
        // getClass() on a null argument throws NullPointerException, so null is rejected before
        // the assignment.
        audioPlayerManager.getClass();
        this.helper = audioPlayerManager;
    }

    public final void setHelperNonNull(AudioPlayerManager nonNullValue) {
        nonNullValue.getClass();
        setHelper(nonNullValue);
    }

    public void onFileSelected(File file) {
        // Only rejects null; subclasses add the handling.
        file.getClass();
    }

    /**
     * Returning true follows the MediaPlayer error-listener contract of marking the error as
     * handled; navigation happens even when mp is null.
     */
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        if (mp != null) {
            PlayerReleaser.release(mp);
        }
        requestStatus();
        return true;
    }

    public void requestStatus() {
        Router.navigateDefault(this, ErrorState.class, null, true, 2, null);
    }

    public void onPrepared(MediaPlayer mp) {
    }

    public void onCompletion(MediaPlayer mp) {
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public final boolean notifyStatus(boolean z) {
        // Each call builds a new session, hands it to updateState with false and returns
        // updateState's answer.
        AudioPlayerManager helper = getHelper();
        PlayerState session = createSession();

        return helper.updateState(session, false);
    }

    public static boolean notifyStatusDefault(MediaPlaybackBase $this, boolean z, int mask, Object obj) {
        if (obj == null) {
            // Default-argument bridge: bit 0 of mask replaces z with false, so mask 1 with z true
            // calls notifyStatus(false); a non-null obj goes to Assertions2.fail instead.
            return $this.notifyStatus((mask & 1) != 0 ? false : z);
        }
        Assertions2.fail("Super calls with default arguments not supported in this target, function: notifyStatus");
        return false;
    }

}
