/*
 * A fragment that carries out print requests for a presenter and reports each outcome back to it
 * with the request id. In init, the presenter holder is set to the default controller class.
 * createPresenter builds that controller through the factory and attaches this fragment as its
 * view. printDocument renders pages to a PDF in the cache directory, loadPrintSettings runs a step
 * over the pages, and loadFile reads a print file into text. Each runs in the lifecycle scope and
 * sends success or failure to a private callback that forwards to the presenter.
 */
package unnamed

import android.print.PrintAttributes
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.util.Locale

class PrinterDataComp : BaseFragment(), PrinterDialogCallbacks {

    private val presenter = PresenterHolder<PrintJobController> { type -> createPresenter(type) }

    override fun onCreate() {
        active(this).onAction(ActionMode.EXPORT_PDF) { startExport() }
    }

    private fun startExport() {
        presenter.get().onDetach()
    }

    private fun stopExport() {
        presenter.get().onStart()
    }

    private fun reportExportError(requestId: Int, error: Throwable) {
        presenter.get().onError(requestId, result = null, error)
    }

    /**
     * The finished PDF is wrapped with its page count and attributes and handed to the presenter's
     * onError with a null error. reportExportError uses the same call with a null result and the
     * thrown error.
     */
    private fun onPdfReady(pageCount: Int, pageAttributes: PrintAttributes, requestId: Int, pdfFile: File) {
        val result = PrintOutput.Result(
            pageCount = pageCount,
            outputFile = pdfFile,
            pageAttributes = pageAttributes
        )
        presenter.get().onError(requestId, result, error = null)
    }

    private fun onPrintSucceeded(requestId: Int, request: PrinterBundle) {
        presenter.get().onLayoutResult(requestId, request)
    }

    private fun onPrintFailed(requestId: Int, request: PrinterBundle, error: Throwable) {
        presenter.get().onLayoutResult(requestId, request, error)
    }

    fun printDocument(requestId: Int, request: PrinterBundle) {
        val jobName = request.job.name
        // Append the ".pdf" extension unless the job name already ends with it
        var extension = "pdf".lowercase(Locale.ROOT)
        // Because of this guard the dot is never doubled: a job named Notes becomes Notes.pdf, and
        // Notes.pdf stays as it is.
        if (!extension.startsWith(".")) {
            extension = ".$extension"
        }
        val targetFile = CacheDirs.get().newNamedFileEnsured(
            if (!jobName.endsWith(extension)) jobName + extension else jobName
        )
        val pageCount = request.pages.getPageCount()
        // The target file already exists at this point. With no pages the user sees a message, the
        // hosting activity is finished, and no PDF task starts.
        if (pageCount <= 0) {
            ResourceToaster.showMessage(getCurrentResources(), StringIds.nothing_to_print)
            activity?.finish()
            return
        }
        // Page count and attributes are read before the task starts, so they reach onPdfReady
        // together with the output file. A loading dialog shows while the task runs.
        val pageAttributes = request.pages.getAttributes()
        PrintTask()
            .bind(PrintTask.Params(request.pages, targetFile))
            .exec(lifecycleScope)
            .withLoading(LoadingDialog.create(this))
            .onSuccess { onPdfReady(pageCount, pageAttributes, requestId, it) }
            .onFailure { reportExportError(requestId, it) }
            .execute()
    }

    fun loadPrintSettings(requestId: Int, request: PrinterBundle) {
        CoroutineStepHandler()
            .bind(request.pages)
            .exec(lifecycleScope)
            .onSuccess { onPrintSucceeded(requestId, request) }
            .onFailure { onPrintFailed(requestId, request, it) }
            .execute()
    }

    private fun onFileReadSucceeded(requestId: Int, printFile: PrintFile, result: kotlin.Pair<File, String>) {
        val (sourceFile, textContent) = result
        presenter.get().onTextLoaded(requestId, printFile, sourceFile, text = textContent)
    }

    private fun onFileReadError(requestId: Int, printFile: PrintFile, error: Throwable) {
        presenter.get().onTextLoaded(requestId, printFile, sourceFile = null, text = null, error = error)
    }

    fun loadFile(printFile: PrintFile, requestId: Int) {
        val sourceFile = CacheDirs.get().newNamedFileEnsured(printFile.name)
        // The reader's output file is then read as text and paired with that file, so success gets
        // both the file and its contents. A failure in either step goes to onFileReadError.
        PrintFileReader()
            .bind(PrintFileReader.Params(sourceFile, printFile.encoding))
            .map { sourceFile -> sourceFile to ReadTextTask().exec(ReadTextTask.ReadParams(sourceFile)) }
            .exec(scope = lifecycleScope)
            .onSuccess { onFileReadSucceeded(requestId, printFile, it) }
            .onFailure { onFileReadError(requestId, printFile, it) }
            .execute()
    }

    private fun createPresenter(type: Class<*>): PrintJobController {
        return PrintPresenterFactory.create(type).apply { setView(view = this@PrinterDataComp) }
    }

    override fun onResume() {
        presenter.get().onResume()
    }

    override fun onPause() {
        // Pausing registers the same export action again, this time to stop the export.
        active(this).onAction(ActionMode.EXPORT_PDF) { stopExport() }
    }

    override fun onPause2() {
        super.onPause2()
        presenter.get().reloadDefault()
    }

    override fun onDestroy2() {
        super.onDestroy2()
        presenter.get().onPause()
    }

    override fun isEnabled() = presenter.get().isReady()

    override fun onDestroy() {
        presenter.get().onStop()
    }

    init {
        presenter.replace(DefaultPrintJobController::class.java)
    }
}
