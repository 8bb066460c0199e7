/*
 * Prepares an Android MediaPlayer for a local file and hands control to other classes through
 * moveTo. onEvent releases any current player, then either starts a new player for a File or
 * re-prepares the player carried in an AudioBundle. prepare wires the helper in as the prepared,
 * error and completion listener and prepares asynchronously. onPlayerError moves to RemotePlayer
 * or NullPlayer with the current player and file, and most failure paths move to FileUploadTask.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import core.kit.CoreApp;

import java.io.File;
import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaFilePlayer extends MediaPlayerBase {

    public MediaPlayer player;
    public File file;
    /**
     * Returned by createSource.
     */
    public final PlaybackState initialState = PlaybackState.PREPARING;

    public final void start(final File file) {
        try {
            this.file = file;
            this.player = new MediaPlayer();
            // If setup throws, the helper's error callback, when set, receives PREPARING and
            // control moves to FileUploadTask.
            this.prepare(this.player,file);
        }catch (final Exception e) {
            final Function2<PlayerError,Throwable,Unit> errorHandler = getHelper().getCallback();
            if(errorHandler != null) {
                errorHandler.invoke(PlayerError.PREPARING,e);
            }
            BaseFragment3.moveTo$default(this,FileUploadTask.class,null,true,2,null);
        }
    }
    public final void prepare(MediaPlayer player, File file) throws IOException {
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        builder.setContentType(2);
        AudioAttributes build = builder.build();
        player.setAudioAttributes(build);
        if (getHelper().isWakeLockEnabled()) {
            player.setWakeMode(CoreApp.Companion.getContext(), 1);
        }
        player.setDataSource(FileUtils.canonicalPath(file));
        // Preparation, error and completion callbacks go to the helper, not to this class.
        player.setOnPreparedListener(getHelper());
        player.setOnErrorListener(getHelper());
        player.setOnCompletionListener(getHelper());
        // Returns at once; readiness is reported later to the helper's prepared listener.
        player.prepareAsync();
    }

    @Override
    public void refresh() {
        // The current player is released before the base refresh runs.
        if(this.player != null) {
            PlayerHelper.release(this.player);
        }
        super.refresh();
    }

    @Override
    public void onPlayerError(MediaPlayer player) {


        final MediaPlayer currPlayer = this.player;
        final File currentFile = this.file;
        // With no current player or file there is nothing to hand on, so control moves to
        // FileUploadTask.
        if(currPlayer == null || currentFile == null ) {
            BaseFragment3.moveTo$default(this,FileUploadTask.class,null,false,6,null);
        }else if(player != null && !(currPlayer != player)) {
            final AudioBundle audio = new AudioBundle(currPlayer,currentFile);
            if(getHelper().isReady()) {
                BaseFragment3.moveTo$default(this,RemotePlayer.class,audio,false,4,null);
            }else {
                BaseFragment3.moveTo$default(this,NullPlayer.class,audio,false,4,null);
            }

        }else {
            // An error from a different player instance also leads to FileUploadTask.
            BaseFragment3.moveTo$default(this,FileUploadTask.class,null,false,6,null);
        }
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // The previous player is released and the fields cleared before the new event is handled.
        if(this.player != null) {

            this.player.release();
        }

        this.player = null;
        this.file = null;

        if(event instanceof File) {
            this.start((File)event);
            // Mask 1 leaves refresh's first argument at its default.
            refresh$default(this, false, 1, (Object)null);
        }else if(event instanceof AudioBundle) {
            this.reload((AudioBundle)event);
            refresh$default(this, false, 1, (Object)null);

        }else {
            BaseFragment3.moveTo$default(this,FileUploadTask.class,null,false,6,null);
        }
    }

    @Override
    public void onFileChanged(File file) {
        // The same file is a no-op; a different file reuses the existing player through reload.
        if(Objects2.objectsEqual(file, this.file)) {
           return;
        }else if(this.player != null) {
            reload(new AudioBundle(this.player,file));
        }else {

            ErrorReporter.fail("Required value was null.");
        }
    }
    public final void reload(AudioBundle audio) {
        try {
            // MediaPlayer must be reset to its idle state before a new data source can be set;
            // detaching first stops old listeners firing during the reset.
            PlayerHelper.detach(audio.getPlayer());
            audio.getPlayer().reset();
            // Fields are updated before prepare, so later error handling sees the new file and
            // player.
            this.file = audio.getFile();
            this.player = audio.getPlayer();
            prepare(audio.getPlayer(),audio.getFile());
        }catch (final Exception e) {
            // Failure reports RELOADING to the error callback, if set, and moves to
            // FileUploadTask.
            final Function2<PlayerError,Throwable,Unit> errorHandler = getHelper().getCallback();
            if(errorHandler != null) {
                errorHandler.invoke(PlayerError.RELOADING,e);
            }
            BaseFragment3.moveTo$default(this,FileUploadTask.class,null,true,2,null);
        }
    }
    @Override
    public void onExit() {
        // After the base exit handling, the player and file references are dropped without
        // releasing the player.
        super.onExit();
        this.file = null;
        this.player = null;
    }

    @Override
    public PlaybackState createSource() {
        return initialState;
    }
}
