package core.writer.provider.notes

import android.content.Context
import unnamed.DelegatingWidgetProvider
import unnamed.WidgetNoteBoard

/**
 * The note board widget: WidgetNoteBoard draws it; a removed widget's item is dropped.
 */
class NoteBoardWidgetProvider : DelegatingWidgetProvider(WidgetNoteBoard.INSTANCE) {

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        appWidgetIds?.forEach { WidgetNoteBoard.INSTANCE.items.removeWidget(it) }
    }
}
