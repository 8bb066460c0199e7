/*
 * Fetches the file cache's bitmap, first suspending ten seconds while the companion delay switch,
 * shared by all instances, is on.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.time.Duration.Companion.milliseconds

class BitmapLoadTask : UseCase<FileCache, Bitmap> {
  override suspend fun exec(input: FileCache): Bitmap {
    if (delay) kotlinx.coroutines.delay(10000.milliseconds)
    return input.fetchBitmap()
  }

  companion object {
    private val delayFlag = ValueDelegate(false)

    var delay: Boolean by delayFlag
  }
}
