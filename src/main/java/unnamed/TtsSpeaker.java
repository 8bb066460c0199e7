/*
 * Receives TextToSpeech init and utterance progress events and forwards each one to the current
 * EngineHost. The engine comes from a LazyInstance keyed by engine class and starts on IdleState.
 * Start, done and error callbacks drop missing or empty ids and repeats of the last id of the same
 * kind, then run the engine call on the main thread. State and speech events are exposed as
 * LiveData, and updateState writes the state only when it changes unless forced. synthesizeToFile
 * runs an ArchiveWorker task on the host's scope and reports success to the engine only for a
 * non-empty output file.
 */
package unnamed;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class TtsSpeaker extends UtteranceProgressListener implements TextToSpeech.OnInitListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Read once when the class loads, from the platform's limit on speech input length.
     */
    public static final int MAX_INPUT_LENGTH = TextToSpeech.getMaxSpeechInputLength();
    /**
     * Last utterance id seen by each callback kind; volatile because the callbacks may arrive on
     * threads other than the main one.
     */
    public volatile String lastStartedUtterance;
    public volatile String lastDoneUtterance;
    public volatile String lastErrorUtterance;
    public final CacheFileFactory host;
    public final LiveData<IdleStateEnum> stateLiveData;
    public final LiveData<Result2> speechEventLiveData;
    /**
     * Creates engines on demand by class, and each new engine is attached to this speaker before
     * use.
     */
    public final LazyInstance<EngineHost> engineProvider;

    public TtsSpeaker(@NonNull CacheFileFactory host) {
        super();
        this.host = Objects.requireNonNull(host, "host is null");
        stateLiveData = new LiveDataHolder<IdleStateEnum>();
        speechEventLiveData = new LiveDataHolder<Result2>();
        engineProvider = new LazyInstance<EngineHost>(factoryProvider -> {
            EngineHost engine = createEngineFor((Class<? extends EngineHost>) factoryProvider);
            engine.attachEngine(this);
            return engine;
        });

        // Starts on IdleState; the trailing arguments are Kotlin's default-argument call form,
        // with the second argument left at its default.
        LazyInstance.setEnabled$default(engineProvider, IdleState.class, null, 2, null);
    }

    public static final int getMaxInputLength() {
        return MAX_INPUT_LENGTH;
    }

    public static final LazyInstance getEngineProvider(TtsSpeaker speaker) {
        return speaker.engineProvider;
    }

    public static final Object getLogger() {
        return null;
    }

    public final CacheFileFactory getHost() {
        return host;
    }

    /**
     * Clearing lets a repeated id pass the duplicate checks again.
     */
    public final void clearLastUtterances() {
        lastStartedUtterance = null;
        lastDoneUtterance = null;
        lastErrorUtterance = null;
    }

    /**
     * Returns a new instance for each supported state class. Any other class fails through
     * SafeUtils.notImplemented.
     */
    public final EngineHost createEngineFor(final Class<? extends EngineHost> clz) {
        EngineHost h;
        if (Intrinsics.areEqual(clz, DefaultEngineHost.class)) {
            h = new DefaultEngineHost();
        } else if (Intrinsics.areEqual(clz, IdleState.class)) {
            h = new IdleState();
        } else if (Intrinsics.areEqual(clz, LoadedStateHolder.class)) {
            h = new LoadedStateHolder();
        } else if (Intrinsics.areEqual(clz, SpeechEngine.class)) {
            h = new SpeechEngine();
        } else if (Intrinsics.areEqual(clz, ReadyStateTask.class)) {
            h = new ReadyStateTask();
        } else if (Intrinsics.areEqual(clz, SpeakerResolver.class)) {
            h = new SpeakerResolver();
        } else if (Intrinsics.areEqual(clz, MergeTask.class)) {
            h = new MergeTask();
        } else {
            // If notImplemented returns instead of throwing, the caller receives null.
            SafeUtils.notImplemented("Clz " + clz + " is not supported yet");
            h = null;
        }

        return h;
    }

    @Override
    public void onStart(String s) {
        // Missing or empty ids are ignored, and so is a start for the same id as the last start.
        if (s == null || s.length() == 0) {
            return;
        }
        if (Intrinsics.areEqual(s, lastStartedUtterance)) {
            return;
        }

        lastStartedUtterance = s;
        // The engine call always runs on the main thread. A posted call fetches the engine when it
        // runs, so it reaches whichever engine is current then.
        if (MainThreadPoster.isMainThread()) {
            engineProvider.get().onTitle(s);
        } else {
            MainThreadPoster.getMainHandler().post(new Runnable() {
                @Override
                public final void run() {
                    engineProvider.get().onTitle(s);
                }
            });
        }
    }

    @Override
    public void onError(String s, int i) {
        // The base implementation forwards to onError(String), which is empty here.
        super.onError(s, i);
        if (s == null || s.length() == 0) {
            return;
        }
        if (Intrinsics.areEqual(s, lastErrorUtterance)) {
            return;
        }

        lastErrorUtterance = s;

        if (MainThreadPoster.isMainThread()) {
            engineProvider.get().onDetail(s);
        } else {
            MainThreadPoster.getMainHandler().post(new Runnable() {
                @Override
                public final void run() {
                    engineProvider.get().onDetail(s);
                }
            });
        }
    }

    /**
     * Left empty, so errors reach the engine only through the two-argument form.
     */
    @Override
    public void onError(String s) {
    }

    @Override
    public void onDone(String s) {
        if (s == null || s.length() == 0) {
            return;
        }
        // Same duplicate rule as onStart but tracked separately, so a start and a done for one id
        // both get through.
        if (Intrinsics.areEqual(s, lastDoneUtterance)) {
            return;
        }

        lastDoneUtterance = s;

        if (MainThreadPoster.isMainThread()) {
            engineProvider.get().onMessage(s);
        } else {
            MainThreadPoster.getMainHandler().post(new Runnable() {
                @Override
                public final void run() {
                    engineProvider.get().onMessage(s);
                }
            });
        }
    }

    @Nullable
    public ImportResult getSpeechOptions() {
        return engineProvider.get().getOptions();
    }

    @Nullable
    public TextToSpeechWrapper getSpeechConfig() {
        return engineProvider.get().getCallbacks();
    }

    @Override
    public void onInit(int status) {
        // Passes the engine's init status straight to the current engine.
        engineProvider.get().onProgress(status);
    }

    @NonNull
    public LiveData<IdleStateEnum> getStateLiveData() {
        return stateLiveData;
    }

    @NonNull
    public LiveData<Result2> getErrorLiveData() {
        // The same holder that postSpeechEvent posts into.
        return speechEventLiveData;
    }

    /**
     * post error to client
     *
     * @param error event
     */
    public final void postSpeechEvent(@NonNull Result2 error) {
        Objects.requireNonNull(error, "error is null");
        LiveDataUtils.postValue(getErrorLiveData(), error);
    }

    @NonNull
    public Cancellable synthesizeToFile(final File out, @NonNull List<? extends File> files) {
        File output = Objects.requireNonNull(out, "out is null");
        List<? extends File> entries = Objects.requireNonNull(files, "files is null");
        ArchiveWorker.Params params = new ArchiveWorker.Params(output, entries);
        // Packs the files into out on the host's scope; both callbacks are registered before
        // start.
        JobLauncher<File> task = FlowBuilder.createTask(TaskExtKt.simplify(new ArchiveWorker(), params), host.getScope());
        task.onSuccess((Function1<File, Unit>) result -> {
            // A missing, non-file or empty output counts as failure and is reported with a new
            // IOException.
            if (result.isFile() && result.length() > 0L) {
                engineProvider.get().onFilesReady(output, entries);
                return Unit.INSTANCE;
            }
            engineProvider.get().onFailure(output, entries, new IOException());
            return Unit.INSTANCE;
        }).onError(result -> {
            engineProvider.get().onFailure(output, entries, result);
            return Unit.INSTANCE;
        }).start();
        // Returned so the caller can cancel the running task.
        return task;
    }

    public IdleStateEnum getCurrentState() {
        return engineProvider.get().getRequest();
    }

    public boolean isSpeaking() {
        // Speaking is reported as the engine being cancelable.
        return engineProvider.get().isCancelable();
    }

    public boolean hasVoice(@NonNull SpeechContent code) {
        SpeechContent codeKey = Objects.requireNonNull(code, "code is null");
        // Compares with null-tolerant equality, so two null codes count as a match.
        return Intrinsics.areEqual(engineProvider.get().resolveCode(codeKey), engineProvider.get().getResultCode());
    }

    public void pauseSpeech() {
        engineProvider.get().onStop();
    }

    public void resumeSpeech() {
        engineProvider.get().onStart();
    }

    /**
     * Returns whether the value was written. Example: with state X already set, updateState(X,
     * false) returns false and leaves observers untouched, while updateState(X, true) writes it
     * again and returns true.
     */
    public final boolean updateState(@NonNull IdleStateEnum state, boolean force) {
        IdleStateEnum waitStyle = Objects.requireNonNull(state, "state is null");
        IdleStateEnum oldState = getStateLiveData().getValue();
        if (!force && oldState == waitStyle) {
            return false;
        }

        LiveDataUtils.setValue(getStateLiveData(), waitStyle);
        return true;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final int getMaxInputLengthValue() {
            return getMaxInputLength();
        }

        public final Object getLogger() {
            TtsSpeaker.getLogger();
            return null;
        }

        /**
         * Both report methods only call getLogger, which yields null, and then return null.
         */
        @Nullable
        public final Unit reportEngineError(final int required, final long input, boolean magic) {
            getLogger();
            return null;
        }

        @Nullable
        public final Unit reportFailure(@NonNull Throwable ex, @NonNull String description) {
            getLogger();
            return null;
        }
    }
}
