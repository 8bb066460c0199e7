/*
 * Reads a file's whole text as a UseCase, using the given charset or else the imported default,
 * after a five-second pause when the companion's delay flag is set.
 */
package unnamed

import java.io.File
import java.nio.charset.Charset
import kotlin.time.Duration.Companion.milliseconds

class ReadTextTask : UseCase<ReadTextTask.Params, String> {
    data class Params(val file: File, val charset: Charset? = null)

    override suspend fun exec(input: Params): String = input.run {
        if (delay) {
            kotlinx.coroutines.delay(5000L.milliseconds)
        }
        val textCharset = charset ?: MmkvConfigStore.getImportValue().defaultCharset
        FileWriterFactory.instance.newDocumentWriter(file)
            .withCharset(textCharset)
            .readText()
    }

    companion object {
        val delay: Boolean by ValueHolder4(false)
    }
}
