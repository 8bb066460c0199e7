/*
 * Loads the host book's volumes in the background on first start and either hands them to the
 * export view or closes the screen, then writes the chapter files the user picked into a new text
 * file and opens it for reading. Both tasks run through TaskRunner bound to lifecycleScope, and
 * both show progress on the container delegate of the ExportView found in the shared state.
 * onFirstStart must have filled the view before exportChapters can receive any selection.
 */
package core.writer.activity.export.data

import androidx.lifecycle.lifecycleScope

import core.writer.R
import core.writer.activity.export.ExportActivity
import core.writer.activity.read.ReadActivity
import core.writer.base.comp.BaseComp
import core.writer.widget.state.StateProgress

import exporting.ExportHandler

import exportview.ExportView

import format.FileType

import prefs.LockPrefs

import storage.Storage

import task.TaskRunner

import toast.ToastUtils

import util.AppContexts
import util.TimeFormats

import java.io.File
import java.util.Locale

/**
 * Export page data: loads the book's volumes and writes the selected chapters to a text file.
 * 导出页数据层：加载书籍卷章，并将选中的章节导出为文本文件。
 */
class ExportDataComp : BaseComp(), ExportHandler {

    override fun onFirstStart() {
        super.onFirstStart()
        // Only an ExportActivity supplies the book, so any other host makes this a silent no-op.
        val activity = findActivity() as? ExportActivity ?: return
        val book = activity.getBook()
        val textConfig = LockPrefs.general().getTextConfig()
        val exportView = getState().getComp(ExportView::class.java)
        val progress = exportView.view.container.getDelegate().createProgress(null)

        TaskRunner.attach(
            TaskRunner.prepare(LoadVolumesTask(), LoadVolumesTask.Params(book, textConfig)),
            lifecycleScope
        )
            .progress(progress)
            .doOnSuccess { volumes ->
                val chapterCount = volumes.sumOf { it.getChapters().size }
                // Volumes that hold no chapters at all, for example two volumes with zero chapters
                // each, sum to 0, so an empty export page is never shown.
                if (chapterCount <= 0) {
                    ToastUtils.show(AppContexts.app(), R.string.tip_no_chapters_data)
                    activity.finish()
                } else {
                    exportView.setVolumes(volumes)
                    exportView.view.container.getDelegate().showContent()
                }
            }
            .doOnError {
                // A load failure leaves nothing to choose from, so the screen is closed after the
                // toast.
                ToastUtils.show(AppContexts.app(), R.string.error_unknown)
                activity.finish()
            }
            .execute()
    }

    override fun exportChapters(chapters: List<File>) {
        val activity = findActivity() as? ExportActivity ?: return
        val book = activity.getBook()
        // The name is the book name, an underscore, then the time stamp, followed by the TXT
        // extension, so exports made at different times get different names.
        val time = TimeFormats.fileStamp(System.currentTimeMillis())
        val target = Storage.getInstance().getExportFile(
            String.format(Locale.getDefault(), "%s_%s", book.getName(), time) + FileType.TXT.getExtension()
        )
        val progress = StateProgress.of(getState().getComp(ExportView::class.java).view.container.getDelegate())

        TaskRunner.attach(
            TaskRunner.prepare(ExportTask(), ExportTask.Params(target, chapters)),
            lifecycleScope
        )
            .progress(progress)
            .doOnSuccess {
                // The export task's result is opened in the reader, and the export screen is
                // closed behind it.
                ReadActivity.open(this, it)
                activity.finish()
            }
            .doOnError {
                // On failure the activity stays open with the same selection, so the user can try
                // again.
                ToastUtils.show(AppContexts.app(), R.string.error_unknown)
            }
            .execute()
    }

    companion object
}
