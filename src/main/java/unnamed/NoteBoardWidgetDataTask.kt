/*
 * Gathers everything a note-board widget with the given id needs into one PrintOptions: the loaded
 * board, the note count, the lock flag, the widget's display settings and, when enabled, preview
 * text for its first notes. Previews are read in parallel and returned keyed by file in board
 * order.
 */
package unnamed

import core.writer.activity.lock.LockLifecycleObserver
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class NoteBoardWidgetDataTask : UseCase<Int, PrintOptions> {
    override suspend fun exec(input: Int): PrintOptions {
        val noteBoard = DocumentLoader().exec(Unit)
        val noteCount = WidgetNoteBoard.INSTANCE.noteCount
        val locked = LockLifecycleObserver.isLockRequired()
        val entry = MmkvConfigStore.getConstValue().widgetFor(input)
        var effectiveShowTitle = entry.showTitle
        val effectivePreview = entry.preview
        val effectiveLimit = entry.quantity
        // A widget may not hide both title and preview, so the title is forced on when both are
        // off.
        if (!effectiveShowTitle && !effectivePreview) {
            effectiveShowTitle = true
        }
        val preview = obtainPreview(noteBoard, input, effectiveLimit, effectivePreview)
        return PrintOptions(
            input, noteCount, noteBoard, locked, effectiveShowTitle, effectivePreview, effectiveLimit, preview
        )
    }

    private suspend fun obtainPreview(
        noteBoard: SortedFileList,
        widgetId: Int,
        count: Int,
        previewEnabled: Boolean
    ): Map<File, String>? {
        if (!previewEnabled) return null
        // take returns the whole list when count exceeds its size; a count of 0 leaves nothing, so
        // the method returns null.
        val itemsToPreview = noteBoard.getSortedItems().take(count)
        if (itemsToPreview.isEmpty()) return null
        val jobs = itemsToPreview.map { fileItem ->
            val file = fileItem.getFile()
            // Each file is read on the Default dispatcher in the shared scope, limited to 100
            // units of preview text; awaitAll fails if any read fails.
            SharedScope.sharedFlow.async(Dispatchers.Default) {
                val text = PreviewChapterTask.readPreviewText(file, 100).toString()
                file to text
            }
        }
        val results = jobs.awaitAll()
        // A LinkedHashMap keeps the board's sort order, since awaitAll returns results in the
        // order of the jobs.
        val preview = LinkedHashMap<File, String>()
        for (pair in results) {
            preview[pair.first] = pair.second
        }
        return preview
    }
}
