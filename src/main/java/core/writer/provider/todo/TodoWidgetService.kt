package core.writer.provider.todo

import core.base.feat.widget.service.AdaptedViewsService
import unnamed.TodoWidgetHelper

/**
 * Hands the todo widgets' lists their rows.
 */
class TodoWidgetService : AdaptedViewsService(TodoWidgetHelper.INSTANCE)
