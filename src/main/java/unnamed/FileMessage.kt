/*
 * Carries one file change with its source, optional destination, realtime timestamp and a mark
 * taken from FILE_MSG_TYPE.next() when the message is created. It can answer whether a given file
 * or path falls under either path.
 */
package unnamed

import android.os.SystemClock
import java.io.File

/**
 * 文件变更消息传递载体，包含文件变更事件、源路径、目标路径及额外信息。
 */
data class FileMessage(
    val change: FileChange,
    private val src: File,
    private val dst: File? = null,
    private val timestamp: Long = SystemClock.elapsedRealtime(),
    val mark: Int = FILE_MSG_TYPE.next(),
    val msg: Any? = null
) {
    /** 判断该文件变更是否与指定文件相关（匹配源路径或目标路径）。 */
    fun matchesFile(file: File): Boolean {
        // The destination is checked only when it is set, and a match on either side is enough.
        return FileUtils.isSameOrUnder(src, file) || (dst != null && FileUtils.isSameOrUnder(dst, file))
    }

    /** 判断该文件变更是否与指定路径相关（匹配源路径或目标路径）。 */
    fun matchesPath(path: String): Boolean {
        return FileUtils.overlapsPath(src, path) || (dst != null && FileUtils.overlapsPath(dst, path))
    }

    companion object {
        val FILE_MSG_TYPE = LiveValueItem("file_msg")
    }
}
