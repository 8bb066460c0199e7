/*
 * Creates ZipOutputStreams with one fixed compression level, which is checked at construction to
 * be 0 through 9; any other level makes require throw IllegalArgumentException.
 */
package unnamed

import java.io.OutputStream
import java.util.zip.ZipOutputStream

class ZipCompressor(val level: Int) : ZipStreamFactory {
    init {
        require(isValidLevel(level))
    }

    override fun create(stream: OutputStream): ZipOutputStream {
        val stream1: ZipOutputStream = ZipOutputStream(stream)
        stream1.setLevel(level)
        return stream1
    }

    companion object {
        fun isValidLevel(i: Int): Boolean {
            return i >= 0 && i < 10
        }
    }

}
