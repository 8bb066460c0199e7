/*
 * Routes playback commands and MediaPlayer callbacks to a controller object that a LazyInstance
 * builds on demand from a class, using newController to pick the concrete type and
 * createController to hand it this manager. Player state and the active playlist are published
 * through two LiveData holders. updateState emits only when the state changes, unless forced.
 * setSource publishes a playlist and prepares its current file. getNextFile advances that playlist
 * after a file finishes and clears it once the end is reached.
 */
package unnamed;

import android.media.MediaPlayer;

import java.io.File;
import androidx.lifecycle.LiveData;
import kotlin.Unit;

public final class AudioPlayerManager
        implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener {

    public final boolean cacheEnabled;

    public boolean looping;

    public final LiveData<PlayerState> stateLiveData;

    public final LazyInstance<MediaPlaybackBase> controller;

    public Playlist<File> pendingSource;

    public final LiveData<Playlist<File>> sourceLiveData;

    public Combiner<? super PlaybackStage, ? super Throwable, Unit> errorListener;

    /**
     * Factory used by the lazy controller: the unchecked cast hands the class to newController,
     * and setHelperNonNull gives every created controller a back-reference to this manager before
     * it is returned.
     */
    public static MediaPlaybackBase createController(
            AudioPlayerManager manager,
            Class<?> clz
    ) {
        MediaPlaybackBase result = manager.newController(
                (Class<? extends MediaPlaybackBase>) clz
        );
        result.setHelperNonNull(manager);
        return result;
    }

    public AudioPlayerManager(boolean enableCache) {
        this.cacheEnabled = enableCache;
        this.stateLiveData = new LiveDataHolder<>();
        LazyInstance<MediaPlaybackBase> lazyController = new LazyInstance<>(
                clz -> createController(this, clz)
        );
        LazyInstance.setEnabled$default(lazyController, ErrorState.class, null, 2, null);
        this.controller = lazyController;
        this.sourceLiveData = new LiveDataHolder<>();
    }

    public final MediaPlaybackBase newController(
            Class<? extends MediaPlaybackBase> clazz
    ) {
        // Exactly four classes map to fresh instances, compared with Objects2.areEqual. Any other
        // class is reported through notImplemented with a message naming it, and throwNothing
        // follows; the trailing return null is reached only if neither call throws.
        if (Objects2.areEqual(clazz, ErrorState.class)) {
            return new ErrorState();
        }
        if (Objects2.areEqual(clazz, PlayerTask.class)) {
            return new PlayerTask();
        }
        if (Objects2.areEqual(clazz, PausedState.class)) {
            return new PausedState();
        }
        if (Objects2.areEqual(clazz, PausedController.class)) {
            return new PausedController();
        }
        CommonUtilsKt.notImplemented(
                "Clz "
                        + clazz
                        + " is not supported yet"
        );
        NothingKt.throwNothing();
        return null;
    }

    public final LiveData<PlayerState> getStateLiveData() {
        return stateLiveData;
    }

    public final PlayerState getState() {
        return controller.get().createSession();
    }

    /**
     * The states are compared by reference. Passing the state already held with force false
     * returns false and emits nothing. With force true the same value is emitted again, so
     * observers are notified a second time.
     */
    public final boolean updateState(PlayerState newState, boolean force) {
        PlayerState oldState = stateLiveData.getValue();
        if (
                !force
                        && oldState == newState
        ) {
            return false;
        }
        LiveDataEmitKt.emit(stateLiveData, newState);
        return true;
    }

    public final void pause() {
        controller.get().onResume();
    }

    public final void resume() {
        controller.get().requestStatus();
    }

    public final void stop() {
        controller.get().onStop();
    }

    public final void prepare(File file) {
        controller.get().onFileSelected(file);
    }

    public final void setSource(Playlist<File> source) {
        // Identity check: passing the playlist already held does nothing, so it is neither
        // re-emitted nor re-prepared. Passing null clears the source and emits null without
        // preparing anything.
        if (source == pendingSource) {
            return;
        }
        this.pendingSource = source;
        LiveData<Playlist<File>> lv = sourceLiveData;
        if (source == null) {
            LiveDataEmitKt.emit(lv, null);
            return;
        }
        LiveDataEmitKt.emit(lv, source);
        prepare(source.current());
    }

    public final File getNextFile(File currentFile) {
        Playlist<File> source = pendingSource;
        if (source == null) {
            return null;
        }
        File current = source.current();
        // If the finished file is not the playlist's current one, the current file is returned
        // without advancing. For a playlist [a, b] positioned on a, getNextFile(a) moves to b,
        // emits the playlist and returns b. A later getNextFile(b) fails to move, so the source is
        // cleared, null is emitted and null is returned.
        if (currentFile != current) {
            return current;
        }
        File nextFile;
        if (source.moveNext()) {
            nextFile = source.current();
            LiveDataEmitKt.emit(sourceLiveData, source);
            return nextFile;
        }
        pendingSource = null;
        LiveDataEmitKt.emit(sourceLiveData, null);
        return null;
    }

    /**
     * Each MediaPlayer callback is forwarded to whichever controller the lazy instance currently
     * holds. For onError, the controller's boolean becomes MediaPlayer's "handled" result;
     * returning false makes MediaPlayer go on to call onCompletion.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        controller.get().onCompletion(mp);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return controller.get().onError(mp, what, extra);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        controller.get().onPrepared(mp);
    }

    public final boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public final void setLooping(boolean looping) {
        this.looping = looping;
    }

    public final boolean isLooping() {
        return looping;
    }

    public final void setErrorListener(
            Combiner<? super PlaybackStage, ? super Throwable, Unit> listener
    ) {
        this.errorListener = listener;
    }

    public final Combiner<PlaybackStage, Throwable, Unit>
    getErrorListener() {
        return (Combiner<PlaybackStage, Throwable, Unit>) errorListener;
    }
}
