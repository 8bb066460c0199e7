/*
 * Receives text-to-speech engine callbacks and forwards them to a lazily created engine
 * controller, while exposing speech state and events as LiveData. The utterance start, error and
 * done callbacks drop null or empty ids and repeats of the last id of the same kind. They then
 * reach the controller on the main thread, posting through the main handler when called elsewhere.
 * Most public calls delegate straight to the controller. synthesizeToFile runs an ArchiveWorker on
 * the settings' dispatcher and routes its outcome to the controller.
 */
package unnamed

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.lifecycle.LiveData
import java.io.File
import java.io.IOException

internal class TtsUtteranceListener(
        val settings: SpeechSettings
) : UtteranceProgressListener(), TextToSpeech.OnInitListener {

    val stateData : LiveData<SpeechState> = LiveDataHolder()
    val eventData : LiveData<LoadResult> = LiveDataHolder()
    /**
     * The LazyInstance factory receives a controller class, builds it through instantiateEngine
     * and calls initEngine with this listener before handing it out.
     */
    private val engine : LazyInstance<BaseEngineController> = LazyInstance { createEngine(this, it) }
            .apply { LazyInstance.register(this, SpeakingEngine::class.java) }

    @Volatile
    private var lastStartId : String?=null

    @Volatile
    private var lastDoneId : String?=null

    @Volatile
    private var lastErrorId : String?=null

    override fun onStart(utteranceId: String?) {
        val id = utteranceId ?: return
        // Only the most recent start id is remembered: start("a"), start("a") forwards once, but
        // start("a"), start("b"), start("a") forwards three times.
        if (id.isEmpty() || id == lastStartId) {
            return
        }

        lastStartId = id
        // Off the main thread the call is posted, so it runs after this callback has returned.
        if (MainThreadPoster.isMainThread()) {
            engine.get().onSessionFailed(id)
        } else {
            MainThreadPoster.getMainHandler().post { engine.get().onSessionFailed(id) }
        }
    }

    override fun onError(utteranceId: String?) {
    }

    override fun onError(utteranceId: String?, errorCode: Int) {
        super.onError(utteranceId, errorCode)
        val id = utteranceId ?: return
        if (id.isEmpty() || id == lastErrorId) { // Error was handled
            return
        }

        lastErrorId = id
        if (MainThreadPoster.isMainThread()) {
            engine.get().onSessionEnded(id)
        } else {
            MainThreadPoster.getMainHandler().post { engine.get().onSessionEnded(id) }
        }
    }

    override fun onDone(utteranceId: String?) {
        val id = utteranceId ?: return
        if (id.isEmpty() || id == lastDoneId) {
            return
        }

        lastDoneId = id
        if (MainThreadPoster.isMainThread()) {
            engine.get().onSessionStarted(id)
        } else {
            MainThreadPoster.getMainHandler().post { engine.get().onSessionStarted(id) }
        }
    }

    override fun onInit(status: Int) {
        engine.get().onProgress(status)
    }

    fun stop() = engine.get().onCancelled()
    fun resume() = engine.get().onFinished()

    val state: SpeechState
        get() = engine.get().getEngineConfig()

    val isReady : Boolean
        get() = engine.get().isRetryable()

    fun isSupportedVoice(voice: SpeechContent): Boolean {
        val lang = engine.get().resolveCode(voice)
        return lang == engine.get().getStatusCode()
    }

    fun synthesizeToFile(
            destination: File,
            paragraphs: List<File>): Cancellable {

        val params = ArchiveWorker.Params(destination, paragraphs)
        val task = FlowBuilder.createTaskOn(ArchiveWorker().simplify(params), settings.dispatcher)
        // Success and failure both report through the controller, keyed by the destination and
        // paragraph list passed in here; the returned task can be cancelled by the caller.
        task.onSuccess { onFileChecked(this@TtsUtteranceListener, destination, paragraphs, it) }
                .onFailure { onSynthesisFailure(this@TtsUtteranceListener, destination, paragraphs, it) }
                .launch()
        return task
    }

    /**
     * Resetting all three ids lets a repeated utterance id be forwarded again by each callback.
     */
    fun clearLastIds() {
        lastDoneId = null
        lastStartId = null
        lastErrorId = null
    }

    val engineVoice : EngineVoice
        get() = engine.get().createFallback()

    val engineLanguage: TextToSpeechWrapper
        get() = engine.get().getOptions()

    /**
     * Returns false without posting when the state equals the current value and force is off;
     * force=true posts even an unchanged state.
     */
    fun updateState(state: SpeechState, force: Boolean) : Boolean {
        if (!force && stateData.getValue() == state) {
            return false
        }

        stateData.post(state)
        return true
    }

    fun instantiateEngine(engine: Class<out BaseEngineController>) : BaseEngineController {
        when (engine) {
            LoadingEngine::class.java -> return LoadingEngine()
            SpeakingEngine::class.java -> return SpeakingEngine()
            StoppedEngine::class.java -> return StoppedEngine()
            SpeechController::class.java -> return SpeechController()
            IdleEngine::class.java -> return IdleEngine()
            ReadyStateTask::class.java -> return ReadyStateTask()
            ValueState::class.java -> return ValueState()
        }

        // Any class outside the seven handled above reaches this call instead of returning an
        // engine.
        unreachableWhenCompiled("Clz $engine is not supported yet")
    }

    fun postEvent(event: LoadResult) {
        eventData.emitNow(event)
    }

    companion object {
        /**
         * Read once, when the companion object is initialised, from the platform's limit on the
         * length of speakable input.
         */
        val maxInputLength: Int = TextToSpeech.getMaxSpeechInputLength()

        private fun getEngine(listener: TtsUtteranceListener): LazyInstance<BaseEngineController> {
            return listener.engine
        }

        private fun createEngine(
            listener: TtsUtteranceListener,
            engineClass: Class<out BaseEngineController>,
        ): BaseEngineController {
            val created = listener.instantiateEngine(engineClass)
            created.initEngine(listener)
            return created
        }

        fun createFallback(
            what: Int,
            millis: Long,
            flag: Boolean,
        ) {
            getFallbackHandle()
        }

        fun getFallbackHandle(): FallbackHandle? {
            return null
        }

        fun reportError(
            e: Throwable,
            message: String,
        ) {
            getFallbackHandle()
        }

        private fun onFileChecked(
            listener: TtsUtteranceListener,
            file: File,
            list: List<File>,
            result: File,
        ) {
            // A successful task still counts as a failure unless the result is an existing file
            // with at least one byte; that case is reported with a fresh IOException.
            if ((result.isFile() && (result.length() > 0L))) {
                getEngine(listener)
                    .get()
                    .notifyFilesChanged(
                        file,
                        list
                    )
                return
            }
            getEngine(listener)
                .get()
                .reportFileError(file, list, IOException())
        }

        private fun onSynthesisFailure(
            listener: TtsUtteranceListener,
            file: File,
            list: List<File>,
            e: Throwable,
        ) {
            getEngine(listener)
                .get()
                .reportFileError(file, list, e)
        }
    }
}
