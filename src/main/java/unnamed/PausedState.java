package unnamed;

import android.media.MediaPlayer;
import java.io.File;

/**
 * The audio player's playing state: it starts the prepared player it is handed. Pausing
 * (AudioPlayerManager.pause) hands the player to PausedController; at the end of a file the
 * playlist's next file is prepared, and after the last one the player is released (idle).
 */
public final class PausedState extends MediaPlayerState {
    public final PlayerState state = PlayerState.PLAYING;

    @Override
    public PlayerState createSession() {
        return this.state;
    }

    @Override
    public void onResult(Object params) {
        super.onResult(params);
        this.getPlayer().start();
        MediaPlaybackBase.notifyStatusDefault(this, false, 1, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        Router.navigateDefault(this, PausedController.class, this.getState3(), false, 4, null);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        super.onCompletion(mp);
        File next = this.getHelper().getNextFile(this.getFile());
        if (next != null) {
            this.onFileSelected(next);
        } else {
            this.requestStatus();
        }
    }
}
