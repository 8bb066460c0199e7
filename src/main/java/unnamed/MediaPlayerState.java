/*
 * Holds the MediaPlayer, and optionally a file, handed to this screen either alone or inside an
 * AudioBundle, and clears them on exit. A selected file is forwarded to PlayerTask paired with the
 * current player.
 */
package unnamed;

import android.media.MediaPlayer;

import java.io.File;

public abstract class MediaPlayerState extends MediaPlaybackBase {
    public MediaPlayer player;
    public File file;
    public AudioBundle state2;

    @Override
    public void requestStatus() {
        if (player != null) {
            // The player is released before the base class handles the request, but the field
            // keeps its reference.
            PlayerReleaser.release(player);
        }

        super.requestStatus();
    }

    public final AudioBundle getState3() {
        // Without a stored bundle, a fresh one is built from player and file, so both must be set.
        // A result that was a bare MediaPlayer leaves file null and makes this fail.
        return state2 != null ? state2 : new AudioBundle(getPlayer(), getFile());
    }

    public final File getFile() {
        if (file != null) return file;
        Errors3.fail("Required value was null.");
        return null;
    }

    public final MediaPlayer getPlayer() {
        if (player != null) return player;
        Errors3.fail("Required value was null.");
        return null;
    }

    @Override
    public void onResult(Object parms) {
        super.onResult(parms);

        // Fields are cleared first so nothing from an earlier result survives. Any parameter type
        // other than MediaPlayer or AudioBundle ends in throwIllegalState.
        player = null;
        file = null;
        state2 = null;

        if (parms instanceof MediaPlayer) {
            player = (MediaPlayer) parms;
        } else if (parms instanceof AudioBundle) {
            AudioBundle state = (AudioBundle)parms;
            player = state.getPlayer();
            file = state.getFile();
            state2 = state;
        } else ThrowHelper5.throwIllegalState("Failed to retrieve state from params ", parms);
    }

    @Override
    public void onFileSelected(File file) {
        if (file == null) throw new NullPointerException();

        final Class<PlayerTask> type = PlayerTask.class;
        final MediaPlayer player = this.getPlayer();
        Router.navigateDefault(this, type, new AudioBundle(player, file), false, 4, null);
    }

    @Override
    public void onExit() {
        super.onExit();

        player = null;
        file = null;
        state2 = null;
    }
}
