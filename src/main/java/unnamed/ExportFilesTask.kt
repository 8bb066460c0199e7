package unnamed

import java.io.File

/**
 * Exports texts (a book's chapters) into one text file, one after another, each under its name
 * as the chapter export mode says (MARKDOWN: a Markdown heading).
 */
class ExportFilesTask : UseCase<ExportFilesTask.Params, File> {
    override suspend fun exec(param: Params): File {
        val charset = MmkvConfigStore.getImportValue().getDefaultCharset()
        val mode = MmkvConfigStore.getThrowValue().chapterExportingNameMode
        param.output.bufferedWriter(charset).use { out ->
            param.items.forEachIndexed { index, file ->
                if (index > 0) out.write("\n\n")
                if (mode == ChapterExportingNameMode.MARKDOWN) out.write("# " + file.nameWithoutExtension + "\n\n")
                out.write(FileTextReader(file).withCharset(charset).readText())
            }
        }
        return param.output
    }

    data class Params(
        val output: File,
        val items: List<File>
    )
}
