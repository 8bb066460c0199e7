package unnamed

import android.graphics.Bitmap
import java.io.File

/**
 * Saves a bitmap into a file in the given format and quality (the convert screen's image).
 */
class BitmapSaveTask : UseCase<BitmapSaveTask.Params, File> {
    override suspend fun exec(param: Params): File {
        FileWriterFactory.instance.newTextWriter(param.file).write(param.bitmap, param.format, param.qualityFactor)
        return param.file
    }

    data class Params(
        val bitmap: Bitmap,
        val format: Bitmap.CompressFormat,
        val qualityFactor: Int,
        val file: File
    )
}
