/*
 * Writes an image source to the output file in the compressor's format at the given quality. A
 * file source whose name already ends in that extension is copied byte for byte when quality is at
 * least 100. Any other source is decoded to a bitmap, written through the compressor's format, and
 * then recycled. An unsupported compressor fails the check with an IllegalStateException before
 * any work.
 */
package unnamed

import android.graphics.Bitmap
import java.io.File

class CompressImageTask : UseCase<CompressImageTask.Params, File> {
    override suspend fun exec(params: Params): File? {
        check(params.compressor.isSupported())

        if (params.src is ImageSource.FileSource) {
            val srcFile = params.src.file
            val srcFilename = srcFile.name
            // A dot must come right before the extension: for "a.png" and "png", index 5-3-1=1
            // holds '.', "apng" fails, and a bare "png" gives index -1, so getOrNull returns null.
            val extension = params.compressor.getExtension()

            // An image already in the target format at full quality is copied as it is
            if (srcFilename.endsWith(extension, ignoreCase = true) &&
                srcFilename.getOrNull(srcFilename.length - extension.length - 1) == '.' &&
                params.quality >= 100
            ) {
                FileStreams.toSource(params.src.file).copyTo(params.output)
                return params.output
            }
        }

        // Declared outside the try so the finally block can recycle it even when writing throws;
        // it stays null if decoding failed.
        var bitmap: Bitmap? = null
        try {
            // A null decode becomes an IllegalStateException carrying the source in its message.
            bitmap = checkNotNull(params.src.decode()) { "Failed to decode img ${params.src}" }
            FileStreams.toSink(params.output).writeBitmap(
                bitmap = bitmap,
                format = params.compressor.getFormat(),
                quality = params.quality,
            )
        } finally {
            bitmap?.recycle()
        }

        return params.output
    }

    data class Params(
        val src: ImageSource,
        val compressor: ImageCompressor,
        val quality: Int,
        val output: File,
    )
}
