package unnamed

import android.graphics.Bitmap
import kotlin.time.Duration.Companion.milliseconds

class BitmapLoadTask : Converter4<FileCache, Bitmap> {
  override suspend fun execute(input: FileCache): Bitmap {
    // While the shared flag is set, every read waits ten seconds first.
    if (delay) kotlinx.coroutines.delay(10000.milliseconds)
    return input.read()
  }

  companion object {
    private val delayFlag = StateBox(false)

    var delay: Boolean by delayFlag
  }
}
