/*
 * Home-screen widget whose tap on the root view opens the note activity, tagged as launched from
 * the app widget.
 */
package core.writer.provider

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import androidx.annotation.LayoutRes

import appwidget.BaseWidgetProvider

import core.writer.activity.note.NoteActivity

import launch.LaunchSource

import res.R

import utils.PendingIntentUtils

class NoteWidgetProvider : BaseWidgetProvider() {

    @get:LayoutRes
    override val layoutRes: Int = R.layout.widget_note

    override fun onUpdateViews(context: Context, views: RemoteViews, appWidgetId: Int) {
        val intent = NoteActivity.createIntent(LaunchSource.APP_WIDGET)
        // The widget host starts this intent from outside any activity, so it needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val pendingIntent = PendingIntentUtils.getActivity(intent)
        views.setOnClickPendingIntent(R.id.widget_root, pendingIntent)
    }
}
