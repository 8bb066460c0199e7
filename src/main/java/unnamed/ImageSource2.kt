/*
 * Describes an image that can be decoded to a Bitmap and reports a key for caching, backed either
 * by a File or by a content Uri. Both variants are Parcelable.
 */
package unnamed

import core.kit.CoreApp
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.File

sealed class ImageSource2 : Parcelable {

    abstract suspend fun decode(options: BitmapFactory.Options? = null): Bitmap?

    abstract val cacheKey: String?

    @Parcelize
    data class ImageFile constructor(val file: File) : ImageSource2() {

        override val cacheKey: String?
            get() = file.key

        // Returns null when BitmapFactory cannot decode the file.
        override suspend fun decode(options: BitmapFactory.Options?): Bitmap? {
            return BitmapFactory.decodeFile(file.filePath, options)
        }
    }

    @Parcelize
    data class ImageUri constructor(val uri: Uri) : ImageSource2() {

        override val cacheKey: String?
            get() = uri.pathOrNull?.toCacheKey()

        override suspend fun decode(options: BitmapFactory.Options?): Bitmap? {
            // If the resolver returns no stream, the result is null and nothing is decoded.
            // Otherwise use closes the stream after decoding.
            return CoreApp.instance.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        }
    }
}
