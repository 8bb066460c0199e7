package unnamed

import android.net.Uri
import core.writer.service.audio.AudioService
import java.io.File

/**
 * Base class for audio players, providing common functionality.
 */
abstract class AudioPlayerBase : Router() {
    /**
     * lateinit: any use before attachService throws UninitializedPropertyAccessException.
     */
    protected lateinit var service: AudioService

    protected open fun onReset() {}

    protected open fun onStop() {}

    protected open fun onFileError(file: File, uri: Uri, error: Throwable) {}

    protected open fun onFileReady(file: File, uri: Uri) {}

    /**
     * Opens [PlayerDestination].
     */
    open fun prepare() {
        // Opens the player with clearTop set.
        navigate(PlayerDestination::class.java, clearTop = true)
    }

    open fun onStatus(status: LoadResult) {}

    open fun onError(error: LoadError) {}

    /**
     * Plays the selected file.
     */
    open fun play(fileSelection: FileSelection? = null) {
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
