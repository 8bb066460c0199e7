/*
 * Controls media playback by routing every command to a player backend that playerProvider creates
 * lazily. It publishes the playback state through stateData and the current media source through
 * sourceData. createAttachedPlayer builds a backend of the requested class with createPlayerFor
 * and attaches this controller to it. play, pause, prepare, reset and getState all call
 * playerProvider.get() and act on the backend it returns. The three MediaPlayer listener callbacks
 * are forwarded to that backend in the same way. setSource and getNextSource keep source and
 * sourceData in step, and a new non-null source prepares its file right away.
 */
package unnamed;

import android.media.MediaPlayer;

import androidx.lifecycle.LiveData;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaPlayerController implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
	public final boolean repeat;
	public final LiveData<PlaybackState> stateData;
	/**
	 * Creates backends on demand through createAttachedPlayer, so any backend it returns already
	 * has this controller attached.
	 */
	public final LazyInstance<MediaPlayerBase> playerProvider;
	public boolean autoPlay;
	public MediaSource<File> source;
	public final LiveData<MediaSource<File>> sourceData;
	/**
	 * Only stored here and handed back, cast, by getCallback; nothing in this class invokes it.
	 */
	public Function2<? super PlayerError, ? super Throwable, Unit> failureHandler;

	public static MediaPlayerBase createAttachedPlayer(MediaPlayerController controller, Class cls) {
		final MediaPlayerBase base = controller.createPlayerFor(cls);
		base.attachHelper(controller);
		return base;
	}

	public final MediaPlayerBase createPlayerFor(Class<? extends MediaPlayerBase> cls) {
		if (KotlinStubsKt.objectsEqual(cls, FileUploadTask.class)) {
			return new FileUploadTask();
		} else if (KotlinStubsKt.objectsEqual(cls, MediaFilePlayer.class)) {
			return new MediaFilePlayer();
		} else if (KotlinStubsKt.objectsEqual(cls, RemotePlayer.class)) {
			return new RemotePlayer();
		} else if (KotlinStubsKt.objectsEqual(cls, NullPlayer.class)) {
			return new NullPlayer();
		} else {
			// A class with no branch above goes to SafeUtils.unsupported and Unreachable.fail, so
			// the null return is reached only if both of those calls return normally.
			SafeUtils.unsupported("Clz " + cls + " is not supported yet");
			Unreachable.fail();
			return null;
		}
	}

	public final Function2<PlayerError, Throwable, Unit> getCallback() {
		return (Function2<PlayerError, Throwable, Unit>) this.failureHandler;
	}

	/**
	 * With force false, a state equal by reference to the current value is not republished:
	 * current PLAYING, state PLAYING gives false and observers get nothing. With force true the
	 * value is always set and true is returned.
	 */
	public final boolean setState(PlaybackState state, boolean force) {
		final PlaybackState current = stateData.getValue();
		if (!force && current == state) {
			return false;
		} else {
			LiveDataUtils.setValue(this.stateData, state);
			return true;
		}
	}

	public final void play() {
		playerProvider.get().onStart();
	}

	public final void pause() {
		playerProvider.get().onStop();
	}

	public final PlaybackState getState() {
		return playerProvider.get().createSource();
	}

	public final void prepare(File path) {
		playerProvider.get().onFileChanged(path);
	}

	public final LiveData<PlaybackState> getStateData() {
		return this.stateData;
	}

	public final void setSource(MediaSource<File> source) {
		// The comparison is by reference, so passing the same object again does not republish it
		// and does not prepare its file a second time.
		if (source != this.source) {
			this.source = source;
			LiveData<MediaSource<File>> data = this.sourceData;
			// Clearing the source publishes null and skips prepare, so the backend keeps whatever
			// file it last received.
			if (source == null) {
				LiveDataUtils.setValue(data, null);
				return;
			}

			LiveDataUtils.setValue(data, source);
			prepare(source.getFile());
		}

	}

	// Returns the file to play after the given one; advances the source when the given file is its current one.
	public final File getNextSource(File path) {
		final MediaSource<File> source = this.source;
		if (null == source) {
			return null;
		}
		final File file = source.getFile();
		final File nextFile;
		// The match is by reference. A different File object with the same path falls through and
		// gets the current file back instead of advancing.
		if (path == file) {
			if (source.hasNext()) {
				// The file is read again after hasNext(), so it comes back as a new value only if
				// hasNext() moves the source forward.
				nextFile = source.getFile();
				LiveDataUtils.setValue(this.sourceData, source);
				return nextFile;
			}
			// Once the source runs out, it is dropped and null is published, so later calls return
			// null until setSource is called again.
			this.source = null;
			LiveDataUtils.setValue(this.sourceData, null);
			return null;
		}
		return file;
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		playerProvider.get().onPlayerError(player);
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		playerProvider.get().onPlayerReady(player);
	}

	@Override
	public boolean onError(MediaPlayer player, int what, int extra) {
		return playerProvider.get().onPlayerChanged(player, what, extra);
	}

	public MediaPlayerController(boolean repeat) {
		this.repeat = repeat;
		this.stateData = new LiveDataHolder<>();
		playerProvider = new LazyInstance<>(clazz -> createAttachedPlayer(this, clazz));
		// Registers FileUploadTask.class with the provider right after it is built. This happens
		// before any playback call can ask for a backend.
		LazyInstance.setEnabled$default(playerProvider, FileUploadTask.class, null, 2, null);
		this.sourceData = new LiveDataHolder<>();
	}

	public final void reset() {
		playerProvider.get().refresh();
	}

	public final boolean isRepeat() {
		return this.repeat;
	}

	public final void setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
	}

	public final boolean isAutoPlay() {
		return this.autoPlay;
	}

	public final void setFailureHandler(Function2<? super PlayerError, ? super Throwable, Unit> failureHandler) {
		this.failureHandler = failureHandler;
	}
}
