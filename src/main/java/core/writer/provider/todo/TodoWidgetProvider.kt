package core.writer.provider.todo

import android.content.Context
import android.content.Intent
import unnamed.AppUpdateAction
import unnamed.DelegatingWidgetProvider
import unnamed.FlowBuilder
import unnamed.MainThreadPoster
import unnamed.MmkvConfigStore
import unnamed.Outcome4
import unnamed.PendingIntentUtilsKt
import unnamed.SharedScope
import unnamed.TodoItem
import unnamed.TodoWidgetHelper
import unnamed.TrackCursor
import unnamed.simplify

/**
 * 处理待办清单小组件的接收逻辑
 */
class TodoWidgetProvider : DelegatingWidgetProvider(TodoWidgetHelper.INSTANCE) {

    fun handleReceive(
        context: Context,
        intent: Intent?,
        rva1: TodoItem,
        xma1: Outcome4<TrackCursor>
    ) {
        // Both the state update and the forwarding run on the main thread, posting to it when
        // called elsewhere. A failed outcome skips the state update but still forwards the intent.
        if (MainThreadPoster.isMainThread()) {
            val cwa1 = xma1.getSuccessValue()
            if (cwa1 != null) {
                TodoWidgetHelper.INSTANCE.items.createState(rva1.getAppWidgetId(), cwa1)
            }
            super.onReceive(context, intent)
        } else {
            MainThreadPoster.getMainHandler().post {
                val t4 = xma1.getSuccessValue()
                if (t4 != null) {
                    TodoWidgetHelper.INSTANCE.items.createState(rva1.getAppWidgetId(), t4!!)
                }
                super.onReceive(context, intent)
            }
        }
    }

    fun handleClickIntent(context: Context, intent: Intent?): Boolean {
        if (intent == null) return false
        // A missing "from_click" extra counts as false, so ordinary widget broadcasts go straight
        // to the base provider.
        if (!intent.getBooleanExtra("from_click", false)) return false
        val rva1 = PendingIntentUtilsKt.getParcelableExtra(
            intent,
            "clicked_todo_item",
            TodoItem::class.java
        ) ?: return false
        FlowBuilder.createTask(AppUpdateAction().simplify(rva1), SharedScope.sharedFlow)
            .onResult { xma1: Outcome4<TrackCursor> -> handleReceive(context, intent, rva1, xma1) }
            .start()
        // Returning true stops onReceive from forwarding now. Forwarding happens only later, in
        // handleReceive, after the task finishes.
        return true
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // A null id array is ignored. Each id is removed from both the config store and the
        // helper's items.
        appWidgetIds?.forEach {
            MmkvConfigStore.getConstValue().deleteWidget(it)
            TodoWidgetHelper.INSTANCE.items.removeWidget(it)
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (handleClickIntent(context, intent)) return
        super.onReceive(context, intent)
    }

    companion object
}
