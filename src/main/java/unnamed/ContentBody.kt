/*
 * Writes file, ByteString or byte-array content to an okio sink and reports its length and media
 * type. Companion factories pick a private subclass, and every string and byte entry point ends in
 * newByteArrayBody, which checks the range first. Strings are encoded with the charset named in
 * the media type. When no charset is named they are encoded as UTF-8, and that charset is appended
 * to the type.
 */
package unnamed

import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.internal.checkOffsetAndCount
import okio.BufferedSink
import okio.ByteString
import okio.source

abstract class ContentBody {
  internal abstract fun writeTo(sink: BufferedSink)

  /**
   * This is the number of bytes writeTo emits. File bodies read it from the file length on each
   * call.
   */
  internal abstract fun contentLength(): Long

  /**
   * The defaults say a body may be written more than once and is not duplex, and every subclass
   * here keeps both defaults.
   */
  open fun isOneShot(): Boolean {
    return false
  }

  abstract fun contentType(): MediaType?

  open fun isDuplex(): Boolean {
    return false
  }

  /**
   * Each write opens a fresh source and use closes it, so repeated writes re-read the file from
   * the start.
   */
  private class FileContentBody(private val contentType: MediaType?, private val file: File) : ContentBody() {
    override fun writeTo(sink: BufferedSink) {
      file.source().use(sink::writeAll)
    }

    override fun contentLength(): Long {
      return file.length()
    }

    override fun contentType(): MediaType? {
      return contentType
    }
  }

  private class ByteStringContentBody(private val contentType: MediaType?, private val byteString: ByteString) : ContentBody() {
    override fun writeTo(sink: BufferedSink) {
      sink.write(byteString)
    }

    override fun contentLength(): Long {
      return byteString.size.toLong()
    }

    override fun contentType(): MediaType? {
      return contentType
    }
  }

  /**
   * Only the bytes in offset until offset + byteCount are written, and that count is also the
   * reported length.
   */
  private class ByteArrayContentBody(
    private val contentType: MediaType?,
    private val bytes: ByteArray,
    private val offset: Int,
    private val byteCount: Int
  ) : ContentBody() {
    override fun writeTo(sink: BufferedSink) {
      sink.write(bytes, offset, byteCount)
    }

    override fun contentLength(): Long {
      return byteCount.toLong()
    }

    override fun contentType(): MediaType? {
      return contentType
    }
  }

  companion object {
    @JvmStatic
    fun fromString(contentType: MediaType?, body: String): ContentBody {
      return fromStringBody(body, contentType)
    }

    @JvmStatic
    fun fromBytes(contentType: MediaType?, body: ByteArray): ContentBody {
      return fromBytesRange(contentType, body)
    }

    @JvmStatic
    fun fromFile(contentType: MediaType?, file: File): ContentBody {
      return fromFileBody(file, contentType)
    }

    fun fromByteString(byteString: ByteString, contentType: MediaType? = null): ContentBody {
      return ByteStringContentBody(contentType, byteString)
    }

    fun fromFileBody(file: File, contentType: MediaType?): ContentBody {
      return FileContentBody(contentType, file)
    }

    fun fromBytesRange(contentType: MediaType?, bytes: ByteArray, offset: Int = 0, byteCount: Int = bytes.size): ContentBody {
      return newByteArrayBody(bytes, contentType, offset, byteCount)
    }

    fun newByteArrayBody(bytes: ByteArray, contentType: MediaType? = null, offset: Int = 0, byteCount: Int = bytes.size): ContentBody {
      // Rejects a negative offset or count, or a range past the end of the array. For example, a
      // size of 10 with offset 8 and count 5 fails here.
      checkOffsetAndCount(bytes.size.toLong(), offset.toLong(), byteCount.toLong())
      return ByteArrayContentBody(contentType, bytes, offset, byteCount)
    }

    fun fromStringBody(content: String, contentType: MediaType?): ContentBody {
      var charset = Charsets.UTF_8
      var effectiveContentType = contentType
      // A null type stays null, and the text is encoded as UTF-8.
      if (effectiveContentType != null) {
        val resolvedCharset = effectiveContentType.charset()
        // For example, text/plain becomes text/plain; charset=utf-8 and the text is encoded as
        // UTF-8, while text/plain; charset=utf-16 keeps its type and the text is encoded as
        // UTF-16.
        if (resolvedCharset == null) {
          effectiveContentType = "$effectiveContentType; charset=utf-8".toMediaType()
        } else {
          charset = resolvedCharset
        }
      }
      val bytes = content.toByteArray(charset)
      return newByteArrayBody(bytes, effectiveContentType, 0, bytes.size)
    }
  }
}
