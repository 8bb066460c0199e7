/*
 * Reads lines from a BufferedByteSource into an okhttp Headers until an empty line, capping each
 * read by a 256 KiB budget that every line's length reduces.
 */
package unnamed

import okhttp3.Headers

class BoundedLineReader(private val source: BufferedByteSource) {
  private var remainingBytes = MAX_RESPONSE_HEADERS_SIZE

  fun readAll(): Headers {
    val headers = Headers.Builder()
    while (true) {
      val line = readChunk()
      if (line.isEmpty()) break
      headers.add(line)
    }
    return headers.build()
  }

  fun readChunk(): String {
    val result = source.readUtf8Fixed(remainingBytes)
    remainingBytes -= result.length
    return result
  }
  
  companion object{
    const val MAX_RESPONSE_HEADERS_SIZE = 256 * 1024L // 256 KiB.
  }
}
