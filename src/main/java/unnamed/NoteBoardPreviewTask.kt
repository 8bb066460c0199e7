/*
 * Builds the data for one note-board widget. It scans the note directory, reads that widget's
 * settings, and records the widget version and whether the activity lock is held. When previews
 * are enabled, it reads preview text for the first `count` files in parallel and packs everything
 * into a FileSelection. exec simply delegates to buildPreview.
 */
package unnamed

import core.writer.activity.lock.ActivityLock
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class NoteBoardPreviewTask : UseCase<Int, FileSelection> {
    override suspend fun exec(param: Int) = buildPreview(param)

    suspend fun buildPreview(appWidgetId: Int): FileSelection {
        val dir = NoteCacheStore.instance.resolveNoteDir()
        val noteBoard = NoteFileScanner().scan(dir)
        val version = NoteBoardWidget.INSTANCE.noteVersion
        val locked = ActivityLock.instance.isHeld()
        val widgetSettings =
            PreferenceHolder.settings().settingsFor(appWidgetId)
        // Declared var because it may be forced to true below.
        var showContent = widgetSettings.showTitle2
        val showPreview = widgetSettings.preview2
        val count = widgetSettings.quantity2
        // The widget always shows something when both title and preview are turned off.
        if (!showContent && !showPreview) {
            showContent = true
        }
        val previews = obtainPreview(noteBoard, appWidgetId, count, showPreview)
        return FileSelection(
            appWidgetId,
            version,
            noteBoard,
            locked,
            showContent,
            showPreview,
            count,
            previews
        )
    }

    suspend fun obtainPreview(
        noteBoard: NoteBoard,
        appWidgetId: Int,
        count: Int,
        showPreview: Boolean
    ): Map<File, String>? {
        if (!showPreview) {
            return null
        }
        // take throws on a negative count. A zero count or an empty board leaves no files, and
        // then null is returned rather than an empty map.
        val previewFiles = noteBoard.files.take(count)
        if (previewFiles.isEmpty()) {
            return null
        }
        // Each file's read is its own async on the shared scope with the background context.
        // awaitAll suspends until all reads finish and rethrows the first failure.
        val deferred =
            previewFiles.map { file ->
                Dispatchers2.instance.scope.async(CoroutineContexts.background()) {
                    val text = PreviewChapterTask.readPreview(file, 100).toString()
                    file to text
                }
            }
        // LinkedHashMap keeps the board's file order. If the same file appeared twice, the map
        // would keep one entry holding the later text.
        return deferred.awaitAll().associateTo(LinkedHashMap<File, String>()) { it }
    }
}
