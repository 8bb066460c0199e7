/*
 * Reads a text file twice: once line by line to sum a measured length, and once whole to return
 * its content. Missing options fall back to the app's default charset and to a filtered measurer.
 */
package unnamed

import java.io.File
import java.io.FileNotFoundException
import java.nio.charset.Charset

class TextFileCounter : Converter4<TextFileCounter.Params, TextFileCounter.Result> {
    data class Params(
        val txtFile: File,
        val charset: Charset?,
        val counter: CharMeasurer?,
    )

    data class Result(
        val content: String,
        val count: Long,
    )

    override suspend fun execute(params: Params): Result {
        if (!params.txtFile.isFile) {
            throw FileNotFoundException("无法读取非文本文件")
        }
        if (params.txtFile.length() == 0L) {
            return Result("", 0)
        }
        val charset = params.charset ?: AppSettings.getInstance().getFileSettings().getDefaultCharset()
        val measurer = params.counter ?: FilteredCharMeasurer(breaker = TextBreakRules.getTextBreaker())
        var count = 0L
        FileWriterFactory
            .newDocumentWriter(params.txtFile)
            .withCharset(charset)
            .useBufferedReader { br ->
                while (true) {
                    val line = br.readLine() ?: break
                    count += measurer.measure(line)
                    // A line feed is measured after every line, including the last one even when
                    // the file has no trailing newline.
                    count += measurer.measure(LineEnding.LF.text)
                }
            }
        val writer = FileWriterFactory.instance.newDocumentWriter(params.txtFile).withCharset(charset)
        val content = writer.readText()
        /**
         * Files of at least 1 MiB request a garbage collection once loaded.
         */
        if (params.txtFile.length() >= ContentLimit) {
            System.gc()
        }
        return Result(content, count)
    }

    companion object {
        const val ContentLimit = 1024 * 1024
    }
}
