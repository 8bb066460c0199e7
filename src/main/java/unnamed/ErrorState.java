package unnamed;

import java.io.File;

/**
 * The audio player's idle state, where it starts and where a failure or a release leaves it: a
 * selected file (a regular, non-empty one) is handed to PlayerTask to be prepared.
 */
public final class ErrorState extends MediaPlaybackBase {
    public final PlayerState state = PlayerState.IDLE;

    @Override
    public PlayerState createSession() {
        return this.state;
    }

    @Override
    public void onFileSelected(File file) {
        super.onFileSelected(file);
        if (file.isFile() && file.length() > 0) {
            Router.navigateDefault(this, PlayerTask.class, file, false, 4, null);
        }
    }

    @Override
    public void onResult(Object data) {
        super.onResult(data);
        MediaPlaybackBase.notifyStatusDefault(this, false, 1, null);
    }
}
