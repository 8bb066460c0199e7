/*
 * Reads a file's lines through a document writer set to a chosen charset and returns them as a
 * list.
 */
package unnamed

import java.io.File
import java.nio.charset.Charset
import kotlin.time.Duration.Companion.milliseconds

class ReadLineTask : UseCase<ReadLineTask.Params, List<String>> {
    data class Params(
        val file: File,
        val charset: Charset? = null,
        val lineCount: Int? = null,
    )

    override suspend fun exec(input: Params): List<String> {
        /**
         * Suspends for five seconds before reading only while the companion's delay flag is true.
         */
        if (delay) {
            kotlinx.coroutines.delay(5000L.milliseconds)
        }
        /**
         * A null Params.charset falls back to the import config's default charset.
         */
        val charset = input.charset ?: MmkvConfigStore.getImportValue().defaultCharset
        return FileWriterFactory.instance
            .newDocumentWriter(input.file)
            .withCharset(charset)
            .readLines(input.lineCount)
    }

    companion object {
        val delay: Boolean by lazy { false }
    }
}
