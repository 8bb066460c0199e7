package core.writer.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import core.writer.activity.note.NoteActivity;

import unnamed.BaseAppWidgetProvider;
import unnamed.LaunchSource;
import unnamed.Layouts;
import unnamed.PendingIntents;
import unnamed.ViewIds;

/**
 * Home-screen widget whose root view opens NoteActivity when tapped.
 */
public final class NewNoteWidget extends BaseAppWidgetProvider {
    /**
     * The layout resource that getLayoutRes hands back.
     */
    public final int layoutResId = Layouts.widget_new_note;

    @Override
    public void updateAppWidget(Context context, AppWidgetManager appWidgetManager, RemoteViews remoteViews, int i) {
        // The launch intent names LaunchSource.APP_WIDGET as its source and passes null for the
        // other values.
        Intent intent = NoteActivity.Launcher.newIntent(NoteActivity.Companion, LaunchSource.APP_WIDGET, null, null, 6, null);
        // FLAG_ACTIVITY_NEW_TASK: the widget starts the activity from outside any task
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Wrapping the intent in a PendingIntent lets the home screen start the activity on the
        // app's behalf.
        PendingIntent pendingIntent = PendingIntents.toActivityPendingIntent(intent, 0, 0, false, 7, null);
        // The listener sits on the root view, so a tap anywhere on the widget fires it, and the
        // same intent is set for whichever widget id is being updated.
        remoteViews.setOnClickPendingIntent(ViewIds.widget_new_note_root, pendingIntent);
    }

    @Override
    public int getLayoutRes() {
        return layoutResId;
    }
}
