/*
 * Reads the first characters of a file as a preview, taking the charset from the argument or from
 * the import settings. exec can wait five seconds first, depending on a flag shared by all
 * instances through the companion. createSource binds a Params to a fresh task. createTask hands
 * that source, with a coroutine scope, to FlowBuilder.lazyTask.
 */
package unnamed

import java.io.File
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope

class PreviewChapterTask : UseCase<PreviewChapterTask.Params, CharSequence> {

    data class Params(
        val file: File,
        val limitation: Int = 256,
        val charset: Charset? = null,
    )

    override suspend fun exec(params: Params): CharSequence {
        if (delay) {
            kotlinx.coroutines.delay(5_000L.milliseconds)
        }
        return readPreviewText(params.file, params.limitation, params.charset)
    }

    companion object {
        private val delayFlag = AtomicBoolean(false)
        val delay get() = delayFlag.get()

        fun readPreviewText(
            file: File, limitation: Int = 256, charset: Charset? = null,
        ): CharSequence {
            // Without an explicit charset the configured default is used
            val settings = MmkvConfigStore.getImportValue()
            // An explicit charset wins. Otherwise the stored name is used only when the mode is
            // SPECIFIED, and the platform default is the last fallback.
            val mode = charset ?: settings.charsetSpecified?.takeIf { settings.charsetMode == CharsetMode.SPECIFIED }
                ?.let(Charset::forName) ?: Charset.defaultCharset()
            // At most limitation characters are read.
            return FileTextReader(file).withCharset(mode).useReader { reader ->
                val buffer = CharArray(limitation)
                var count = 0
                // One read may return fewer characters than requested, so reading repeats until
                // limitation characters are held or the stream ends. A 100-character file with
                // limitation 256 yields 100 characters, and limitation 0 yields an empty string.
                while (count < limitation) {
                    val read = reader.read(buffer, count, limitation - count)
                    if (read < 0) break
                    count += read
                }
                String(buffer, 0, count)
            }
        }

        fun createSource(
            file: File, limitation: Int, charset: Charset?,
        ): UseCase<Unit, CharSequence> {
            val params = Params(file, limitation, charset)
            val source = PreviewChapterTask()
            return source.simplify(params)
        }

        fun createTask(
            scope: CoroutineScope,
            file: File, limitation: Int = 256, charset: Charset? = null,
        ): LoadRequest<CharSequence> {
            val source = createSource(file, limitation, charset)
            return FlowBuilder.lazyTask(source, scope)
        }
    }
}
