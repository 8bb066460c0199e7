package unnamed

import java.io.File
import java.nio.charset.Charset
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope

class PreviewChapterTask : Flow2<PreviewChapterTask.Params, CharSequence> {

    data class Params(
        val file: File,
        val limitation: Int = 256,
        val charset: Charset? = null,
    )

    override suspend fun exec(params: Params): CharSequence {
        /**
         * While the shared delay flag is set, every run waits five seconds before reading the
         * file.
         */
        if (delay) {
            kotlinx.coroutines.delay(5_000L.milliseconds)
        }
        return readPreviewText(params.file, params.limitation, params.charset)
    }

    companion object {
        private val delayFlag = MutableValue(false)
        val delay by delayFlag

        fun readPreviewText(
            file: File, limitation: Int = 256, charset: Charset? = null,
        ): CharSequence {
            // Without an explicit charset the configured default is used
            val mode = charset ?: appSettings.textSettings.defaultMode
            return DocumentWriter.newDocumentWriter(file)
                .newReader(mode)
                .readText(limit = limitation)
        }

        fun createSource(
            file: File, limitation: Int, charset: Charset?,
        ): Flow2<Unit, CharSequence> {
            // The params are bound here, so the returned flow takes Unit and always reads this
            // file with this limit and charset.
            val params = Params(file, limitation, charset)
            val source = PreviewChapterTask()
            return source.simplify(params)
        }

        fun createTask(
            scope: CoroutineScope,
            file: File, limitation: Int = 256, charset: Charset? = null,
        ): LoadRequest<CharSequence> {
            val source = createSource(file, limitation, charset)
            val task = source.lazyTask(
                scope, behavior = Constants.defaultBehavior
            )
            // When the source is a Flow3, its current value is offered to the task up front,
            // before the lazy task runs.
            if (source is Flow3) {
                task.offerResult(source.value)
            }
            return task
        }
    }
}
