/*
 * Sealed root for filters that decide whether an audio service accepts an intent.
 */
package unnamed

import android.content.Intent
import core.writer.service.audio.AudioService

sealed class AudioIntentFilter {
  abstract fun accept(service: AudioService, intent: Intent): Boolean
}
