/*
 * Drives one MediaPlayer through asynchronous preparation. onResult receives either a file, which
 * is loaded into a new player, or a bundle whose player is stopped, reset and reused. Both paths
 * end in prepare, which registers the helper as listener. onPrepared then checks the callback
 * against the stored player and routes to a paused state. Setup failures go to the error state
 * through Router.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.PowerManager;

import core.kit.CoreApp;

import java.io.File;
import java.io.IOException;
import kotlin.Unit;

public final class PlayerTask extends MediaPlaybackBase {

    public File file;
    public MediaPlayer player;

    public final PlayerState state4 = PlayerState.PREPARING;

    @Override
    public void requestStatus() {
        if (player != null) PlayerReleaser.release(player);

        super.requestStatus();
    }

    @Override
    public PlayerState createSession() {
        return state4;
    }

    /**
     * Configures the given MediaPlayer to play the given file and starts preparing it asynchronously.
     */
    public final void prepare(MediaPlayer player, File file) throws IOException {
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        builder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
        AudioAttributes audioAttributes = builder.build();
        player.setAudioAttributes(audioAttributes);

        // A partial wake lock is requested only when the helper reports caching as enabled.
        if (getHelper().isCacheEnabled())
            player.setWakeMode(CoreApp.Companion.getContext(), PowerManager.PARTIAL_WAKE_LOCK);

        player.setDataSource(FileUtils.getCanonicalPathOf(file));

        // Attach all listeners so the state machine can respond to lifecycle events
        player.setOnPreparedListener(getHelper());
        player.setOnErrorListener(getHelper());
        player.setOnCompletionListener(getHelper());

        player.prepareAsync();
    }

    public final void loadFile(File file) {
        try {
            // Both fields are set before prepare so that onPrepared can match the callback against
            // this player. They stay set even if prepare throws.
            this.file = file;
            MediaPlayer player = new MediaPlayer();
            this.player = player;
            prepare(player, file);
        } catch (Exception e) {
            // Any exception, including an IOException from setDataSource, is passed with the
            // PREPARING stage to the optional error listener. The task then moves to the error
            // state.
            Combiner<PlaybackStage, Throwable, Unit> handler = getHelper().getErrorListener();
            if (handler != null) handler.invoke(PlaybackStage.PREPARING, e);
            Router.navigateDefault(this, ErrorState.class, null, true, 2, null);
        }
    }

    public final void reload(AudioBundle bundle) {
        try {
            // The player is stopped and reset first, because MediaPlayer accepts setDataSource
            // only in its idle state.
            PlayerReleaser.stop(bundle.getPlayer());
            bundle.getPlayer().reset();

            file = bundle.getFile();
            player = bundle.getPlayer();
            prepare(bundle.getPlayer(), bundle.getFile());
        } catch (Exception e) {
            Combiner<PlaybackStage, Throwable, Unit> handler = getHelper().getErrorListener();
            if (handler != null) handler.invoke(PlaybackStage.RELOADING, e);
            Router.navigateDefault(this, ErrorState.class, null, true, 2, null);
        }
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);

        // The old player is released and both fields are cleared before dispatch, so a result of
        // any other type leaves nothing stored.
        if (player != null) player.release();

        player = null;
        file = null;

        // The result is either a file to load or a bundle with a player to reuse
        if (result instanceof File) {
            loadFile((File) result);
            MediaPlaybackBase.notifyStatusDefault(this, false, 1, null);
        } else if (result instanceof AudioBundle) {
            reload((AudioBundle) result);
            MediaPlaybackBase.notifyStatusDefault(this, false, 1, null);
        } else Router.navigateDefault(this, ErrorState.class, null, false, 6, null);
    }

    @Override
    public void onFileSelected(File file) {
        // Selecting the file that is already loaded does nothing. Any other file reuses the
        // current player, and without a player the call fails.
        if (Objects2.equals(file, this.file)) return;

        if (player != null) reload(new AudioBundle(player, file));
        else Errors3.fail("Required value was null.");
    }

    @Override
    public void onExit() {
        super.onExit();

        if (file != null) file = null;
        if (player != null) player = null;
    }

    @Override
    public void onPrepared(MediaPlayer engine) {
        MediaPlayer player = this.player;
        File file = this.file;

        if (player != null && file != null) {
            // A prepared call from any player other than the current one is treated as an error.
            if (engine == null || player != engine) {
                Router.navigateDefault(this, ErrorState.class, null, false, 6, null);
                return;
            }

            AudioBundle bundle = new AudioBundle(player, file);
            // A looping helper leads to PausedState, otherwise to PausedController. Both receive
            // the player and file as a bundle.
            if (getHelper().isLooping()) Router.navigateDefault(this, PausedState.class, bundle, false, 4, null);
            else Router.navigateDefault(this, PausedController.class, bundle, false, 4, null);
        } else {
            // A callback that arrives after the fields were cleared is also treated as an error.
            Router.navigateDefault(this, ErrorState.class, null, false, 6, null);
        }
    }
}
