/*
 * A use case that writes a string to a file. When the shared delay flag is set, exec first waits
 * five seconds. It then makes sure the file exists, picks a charset and writes through a text
 * writer tagged with the value given to setContent.
 */
package unnamed

import java.io.File
import java.nio.charset.Charset
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

class WriteTextTask : UseCase<WriteTextTask.Params, Unit> {

    data class Params(
        val txtFile: File,
        val content: String,
        val charset: Charset? = null
    )

    private var content: Any? = null

    override suspend fun exec(p: WriteTextTask.Params) {
        if (delay)
            delay(5000L.milliseconds)
        FileUtils.ensureFile(p.txtFile, false)
        // A null charset falls back to the configured default charset.
        val appCs = p.charset ?: MmkvConfigStore.getImportValue().defaultCharset
        FileWriterFactory.instance.newTextWriter(p.txtFile)
            .withTag(content)
            .charset(appCs)
            .write(p.content)
    }

    /**
     * Returns this so the call can be chained before the task runs.
     */
    fun setContent(content: Any?): WriteTextTask {
        this.content = content
        return this
    }

    companion object {
        var delay: Boolean by ValueHolder4(false)
    }
}
