package core.writer.provider.notes

import core.base.feat.widget.service.AdaptedViewsService
import unnamed.WidgetNoteBoard

/**
 * Hands the note board widgets' lists their rows.
 */
class NoteBoardWidgetService : AdaptedViewsService(WidgetNoteBoard.INSTANCE)
