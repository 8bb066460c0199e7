/*
 * A foreground media-playback service that routes start commands, notification broadcasts,
 * synthesizer status and file-save results to one controller object. onStartCommand turns the
 * "cmd_idx" extra written by createIntent into a handler through ProcessorFactory2, and that
 * handler then acts on this service. onCreate registers one receiver for each of the three action
 * strings that createPendingIntent broadcasts, and handleAction maps each action to a controller
 * call. Status updates reach the controller through onChanged only between observeSynthesizer and
 * clearSynthesizerObserver.
 */
package core.writer.service.audio

import core.kit.CoreApp
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.net.Uri
import core.base.arch.service.BaseService
import java.io.File
import unnamed.SynthBundle
import unnamed.ProcessorFactory2
import unnamed.AudioIntentFilter
import unnamed.BgFactory
import unnamed.Selection2
import unnamed.FileToUriCopier
import unnamed.LazyInstance
import unnamed.LifecycleReceiver
import unnamed.LifecycleScopes
import unnamed.Result2
import unnamed.LocaleResourceCache
import unnamed.AudioNotification
import androidx.lifecycle.Observer
import unnamed.PropertyRegistry
import unnamed.SettingsScreenDefaults
import unnamed.StringIds
import unnamed.SynthesizeIntentHandler
import unnamed.WebSessionRepository
import unnamed.PendingIntentKt
import unnamed.FlowBuilder
import unnamed.simplify

class AudioService : BaseService(), Observer<Result2> {

    /**
     * The factory lambda gets a class and builds the controller from it, attaching this service
     * before returning, so the controller holds its back-reference before any of its methods run.
     */
    private val controller = LazyInstance { bgClass ->
        val controller = BgFactory.INSTANCE.create(bgClass)
        controller.attachService(this)
        controller
    }.apply { setEnabled(SettingsScreenDefaults::class.java, null) }

    companion object {

        const val ACTION_PAUSE = "audio_service_action_pause"
        const val ACTION_PLAY = "audio_service_action_play"
        const val ACTION_SHUTDOWN = "audio_service_action_shutdown"

        /**
         * onStartCommand reads "cmd_idx" back to choose a handler, and logStartTiming reads
         * "start_timestamp" to measure launch delay.
         */
        fun createIntent(filterCode: Int): Intent {
            val context = CoreApp.instance
            val intent = Intent(context, AudioService::class.java)
            intent.putExtra("cmd_idx", filterCode)
            intent.putExtra("start_timestamp", System.currentTimeMillis())
            return intent
        }

        /**
         * setPackage limits delivery to receivers in the "core.writer" package. The action strings
         * match the filters that onCreate registers.
         */
        fun createPendingIntent(action: String): PendingIntent {
            val intent = Intent(action)
            intent.setPackage("core.writer")
            return PendingIntentKt.createBroadcastPendingIntent(intent, PendingIntent.FLAG_UPDATE_CURRENT, 0, true)
        }

        /**
         * The save callbacks take the service as an explicit argument and pass the target file and
         * destination uri to the controller.
         */
        private fun onSavingFailed(
            service: AudioService,
            targetFile: File,
            uri: Uri,
            error: Throwable,
        ) {
            service.controller.get().onFileError(targetFile, uri, error)
        }

        private fun onSavingSucceeded(
            uri: Uri,
            service: AudioService,
            targetFile: File,
            data: Unit,
        ) {
            service.controller.get().onFileReady(targetFile, uri)
        }

        private fun onActionReceived(service: AudioService, intent: Intent) {
            service.handleAction(intent.action)
        }
    }

    /**
     * Makes sure start timing is reported once per service instance, even when onStartCommand runs
     * several times.
     */
    private var timingLogged = false

    override fun foregroundType(): Int {
        return ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
    }

    override fun onCreate() {
        super.onCreate()
        // The controller is reset before any action receiver exists, so no broadcast can reach it
        // first.
        controller.get().onReset()
        arrayOf(ACTION_PAUSE, ACTION_PLAY, ACTION_SHUTDOWN)
            .forEach { data ->
                val filter = IntentFilter(data)
                // Each receiver is bound to this service and routes its intent to handleAction.
                LifecycleReceiver(filter)
                    .setOnEvent { data -> onActionReceived(this, data) }
                    .bind(this, false)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the service triggers the same controller call as ACTION_SHUTDOWN.
        controller.get().prepare()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val result = super.onStartCommand(intent, flags, startId)
        // A null intent or a missing extra both give -1. ProcessorFactory2 may return null, as the
        // check below allows.
        val filterCode = intent?.getIntExtra("cmd_idx", -1) ?: -1
        val ag = ProcessorFactory2.INSTANCE.create(filterCode)
        // Timing is logged before the null checks, so the first start is measured even when no
        // handler is found.
        logStartTiming(intent, ag)
        if (intent != null && ag != null) {
            // The handler runs only when there is both an intent and a handler. Otherwise the
            // command is silently ignored.
            ag.accept(this, intent)
        }
        return result
    }

    fun logStartTiming(intent: Intent?, ag: AudioIntentFilter?) {
        if (timingLogged) return
        // 301 marks a synthesize start. Every other start, including one with no handler, is
        // reported as 399.
        val reason = if (ag is SynthesizeIntentHandler) 301 else 399
        val launchTimestamp = intent?.getLongExtra("start_timestamp", -1L)
        val foregroundTimestamp = getForegroundNotificationShownTimestamp()
        // A positive gap is the duration. For example, launch 1000 and notification shown 1250
        // give 250. A missing timestamp, or one that is not later than launch, gives -2.
        val duration = if (foregroundTimestamp != null && launchTimestamp != null
            && foregroundTimestamp > launchTimestamp
        ) {
            foregroundTimestamp - launchTimestamp
        } else {
            -2L
        }
        PropertyRegistry.getState().reportTiming(300, 1, reason, duration)
        timingLogged = true
    }

    override fun onChanged(data: Result2) {
        controller.get().onStatus(data)
    }

    override fun showNotice(message: String) {
        val resources = LocaleResourceCache.getCurrentResources()
        val title = resources.getString(StringIds.audioTitle)
        AudioNotification.INSTANCE.show(this, title, message)
    }

    override fun removeNotice() {
        AudioNotification.INSTANCE.showRunning()
    }

    fun observeSynthesizer() {
        // This service is both the lifecycle owner and the observer, so delivery is tied to the
        // service's lifecycle.
        WebSessionRepository.INSTANCE.getStatusLiveData().observe(this, this)
    }

    fun clearSynthesizerObserver() {
        WebSessionRepository.INSTANCE.getStatusLiveData().removeObserver(this)
    }

    fun handleAction(action: String?) {
        // Null and unknown actions fall through without effect.
        when (action) {
            ACTION_PAUSE -> controller.get().onStop()
            ACTION_PLAY -> controller.get().play()
            ACTION_SHUTDOWN -> controller.get().prepare()
        }
    }

    fun play(aw: Selection2? = null) {
        controller.get().play(aw)
    }

    /**
     * The bundle is handed unchanged to the controller's onError.
     */
    fun synthesize(error: SynthBundle) {
        controller.get().onError(error)
    }

    fun performSaving(file: File, uri: Uri) {
        val params = FileToUriCopier.CopyParams(file, uri)
        // The copy from file to uri runs in this service's lifecycle scope. Success and failure
        // both go back to the controller through the companion helpers.
        FlowBuilder.createTask(FileToUriCopier().simplify(params), LifecycleScopes.getLifecycleScope(this))
            .onSuccess { data -> onSavingSucceeded(uri, this, file, data) }
            .onError { error -> onSavingFailed(this, file, uri, error) }
            .start()
    }
}
