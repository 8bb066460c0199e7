package unnamed

import android.net.Uri
import core.writer.service.audio.AudioService
import java.io.File

/**
 * Base class for audio players, providing common functionality.
 */
abstract class AudioPlayerBase() : Router() {
    /** The form the states' constructors call (a Kotlin default-constructor marker, unused). */
    constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()

    /**
     * lateinit: any use before attachService throws UninitializedPropertyAccessException.
     */
    protected lateinit var service: AudioService

    open fun onReset() {}

    open fun onStop() {}

    open fun onFileError(file: File, uri: Uri, error: Throwable) {}

    open fun onFileReady(file: File, uri: Uri) {}

    /**
     * Opens [ServiceStopHandler], which stops the service.
     */
    open fun prepare() {
        // Skipped when it is the current state already.
        navigate(ServiceStopHandler::class.java, null, true)
    }

    open fun onStatus(status: Result2) {}

    open fun onError(error: SynthBundle) {}

    /**
     * Plays the selected file.
     */
    open fun play(fileSelection: Selection2? = null) {
        // Implement in subclasses
    }

    /**
     * Attaches the audio service to the player.
     */
    fun attachService(service: AudioService) {
        // A later call replaces the previously attached service.
        this.service = service
    }
}
