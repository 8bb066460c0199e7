package unnamed

import android.graphics.Bitmap
import java.io.File

/**
 * Task for compressing images.
 */
public class ImageCompressTask : UseCase<ImageCompressTask.Params, File> {
    override suspend fun exec(params: Params): File {
        val source = params.src

        // Check if the compressor is supported
        check(params.compressor.isSupported())

        // A file that already has the target extension is copied as is when full quality is requested
        if (source is ImageSource.FileSource) {
            val fileName = source.file.name
            val extension = params.compressor.getExtension()
            if (fileName.endsWith(extension, ignoreCase = true)) {
                // The character just before the extension must be a dot; getOrNull yields null
                // when the name is no longer than the extension.
                val separator = fileName.getOrNull(fileName.length - extension.length - 1)
                if (separator == '.' && params.quality >= 100) {
                    // Copies bytes without decoding, so no bitmap is allocated or recompressed.
                    source.file.copyTo(params.output, overwrite = true)
                    return params.output
                }
            }
        }

        // Decode the image
        val bitmap: Bitmap = source.decode(null) as Bitmap?
            ?: throw IllegalStateException("Failed to decode img $source")

        try {
            // Compress and write
            FileWriterFactory.instance
                .newTextWriter(params.output)
                .write(bitmap, params.compressor.getFormat(), params.quality)

            return params.output
        } finally {
            // Recycled even if writing throws; the bitmap must not be used after this.
            bitmap.recycle()
        }
    }

    public data class Params(
        val src: ImageSource,
        val compressor: ImageCompressor,
        val quality: Int,
        val output: File
    )
}
