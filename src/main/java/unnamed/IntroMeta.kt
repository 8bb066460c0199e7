package unnamed

import java.io.File

/**
 * The book's intro file as the book screen's header last read it: the file, its time of change
 * (0 while it does not exist) and whether it is a file whose text can be shown.
 */
class IntroMeta(val file: File, val stamp: Long, val isValid: Boolean) {
    companion object {
        @JvmStatic
        fun load(file: File): IntroMeta = IntroMeta(file, file.lastModified(), file.isFile)
    }
}
