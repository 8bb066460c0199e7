/*
 * Carries text-to-speech synthesis requests to the AudioService through intents. trySynthesize
 * checks that the session is valid, builds the intent through createIntent with a SynthBundle
 * stored under "synth_bundle", and starts the service in the foreground. On the service side,
 * accept reads that bundle back and passes it to synthesize.
 */
package unnamed

import core.kit.CoreApp
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import core.writer.service.audio.AudioService

class SynthesizeIntentHandler : AudioIntentFilter() {
    override fun accept(
        service: AudioService,
        intent: Intent
    ): Boolean {
        // Returns false when the intent has no bundle under this key, so the intent is left
        // unhandled; otherwise the bundle goes to synthesize.
        return IntentExtras.getParcelableExtra(
            intent,
            "synth_bundle",
            SynthBundle::class.java
        )?.let {
            service.synthesize(
                error = it
            )
            true
        } ?: false
    }

    companion object {
        fun createIntent(
            title: String,
            sessionId: String,
            audioUri: Uri?
        ): Intent =
            AudioService.createIntent(8).apply {
                // The bundle is always typed as TTS and holds the title, the session id and an
                // optional audio URI.
                val bundle =
                    SynthBundle(
                        ExportType.TTS,
                        title,
                        sessionId,
                        audioUri
                    )
                putExtra(
                    "synth_bundle",
                    bundle
                )
            }

        fun trySynthesize(
            sessionId: String,
            request: SpeechContent,
            audioUri: Uri? = null
        ): Boolean {
            // An invalid session returns false before any intent is built.
            if (!WebSessionRepository.INSTANCE.isSessionValid(request)) {
                return false
            }

            // A failure while building the intent or starting the service is reported and turned
            // into false, so callers only ever see a Boolean.
            return try {
                val intent = createIntent(
                    title = sessionId,
                    sessionId = request.joinIds(),
                    audioUri = audioUri
                )
                ContextCompat.startForegroundService(CoreApp.instance, intent)
                true
            } catch (e: Exception) {
                ErrorReporter2.INSTANCE.report(e, null)
                false
            }
        }
    }
}
