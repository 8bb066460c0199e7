package unnamed

import androidx.lifecycle.lifecycleScope
import java.io.File

/**
 * The print screen's host part (PrinterActivity): runs its steps (ViewItem2) from the idle step
 * through reading the texts (PrintSourceHandler), laying them out into pages (DividerItem) to
 * printing them (PrintShareController), and does the work the steps ask for: reading the source's
 * texts into one file and writing the pages as a PDF file.
 */
class PrintJobHost : BaseFragment3(), PrintPreviewEvents {
    private var nextRequestCode = 1

    val machine = LazyInstance<ViewItem2> { type ->
        ReflectUtils.newInstanceOrNull(type)?.also { step ->
            step.host = this
            step.requestCode = nextRequestCode++
        }
    }

    override fun onResume() {
        super.onResume()
        if (!machine.isCreated) {
            machine.setEnabled(PrintSourceHandler::class.java, null)
            machine.get().startPrinting()
        }
    }

    /** The preview's share button: the step in place shares the document. */
    override fun onShare() {
        machine.get().startShare()
    }

    /** The preview shows the pages: the step in place hands the document to the print manager. */
    override fun onPageClick() {
        machine.get().startPrint()
    }

    /** Reads the source's texts into one text file; the step of [requestCode] gets the result. */
    fun startPrint(source: PrinterSource, requestCode: Int) {
        FlowBuilder.createTask(PrintTextTask().simplify(source), lifecycleScope)
            .onSuccess { (file, text) -> machine.get().onFinished(requestCode, source, file, text, null) }
            .onError { machine.get().onFinished(requestCode, source, null, null, it) }
            .start()
    }

    /** Writes the bundle's pages as a PDF file; the step of [requestCode] gets the file. */
    fun requestDocument(requestCode: Int, bundle: PrinterBundle) {
        val pdf = CacheDirs.INSTANCE.newNamedFileEnsured(bundle.getData().getTitle() + ".pdf")
        FlowBuilder.createTask(PrintPagesTask().simplify(PrintPagesTask.Params(bundle.getPages(), pdf)), lifecycleScope)
            .onSuccess { machine.get().onDocumentResult(requestCode, FileArgs.Params(it), null) }
            .onError { machine.get().onDocumentResult(requestCode, null, it) }
            .start()
    }

    /** The texts of a print source, one after another, saved into one file of the source's name. */
    class PrintTextTask : UseCase<PrinterSource, Pair<File, String>> {
        override suspend fun exec(param: PrinterSource): Pair<File, String> {
            val charset = MmkvConfigStore.getImportValue().getDefaultCharset()
            val text = param.getTexts().joinToString("\n\n") { FileTextReader(it).withCharset(charset).readText() }
            val file = CacheDirs.INSTANCE.newNamedFileEnsured(param.getName() + ".txt")
            file.writeText(text, charset)
            return file to text
        }
    }

    /** Writes laid-out pages into a PDF file. */
    class PrintPagesTask : UseCase<PrintPagesTask.Params, File> {
        override suspend fun exec(param: Params): File {
            param.file.outputStream().use { param.pages.writeTo(it) }
            return param.file
        }

        class Params(val pages: PrintPages, val file: File)
    }
}
