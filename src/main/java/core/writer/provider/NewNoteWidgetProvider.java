/*
 * Builds a home-screen widget whose button opens the note screen. createRemoteViews inflates the
 * widget layout from this app's package, and updateAppWidget gets those views for a widget id and
 * binds a click PendingIntent to the new-note button.
 */
package core.writer.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import core.writer.activity.note.NoteActivity;

import unnamed.AppResourceIds;
import unnamed.AppWidgetProviderBase;
import unnamed.NoteLaunchMode;
import unnamed.PendingIntentKt;
import unnamed.ViewIds;

public final class NewNoteWidgetProvider extends AppWidgetProviderBase {
    @Override // unnamed.AppWidgetProviderBase
    public void updateAppWidget(Context context, AppWidgetManager manager, RemoteViews views, int widgetId) {
        // The intent targets NoteActivity in APP_WIDGET launch mode, so the activity can tell it
        // was started from the widget.
        Intent intent = NoteActivity.Companion.createIntent$default(NoteActivity.Companion, NoteLaunchMode.APP_WIDGET, null, null, 6, null);
        // The flag is set before wrapping, so it is part of the intent given to createActivityPendingIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntentKt.createActivityPendingIntent$default(intent, 0, 0, false, 7, null);
        // The button id must exist in the widget_new_note layout built by createRemoteViews, or
        // there is no view to bind the click to.
        views.setOnClickPendingIntent(ViewIds.new_note_button, pendingIntent);
    }

    @Override // unnamed.AppWidgetProviderBase
    public RemoteViews createRemoteViews(Context context) {
        // The widget host runs in another process and uses this package name to resolve the layout
        // id.
        String packageName = context.getPackageName();
        int layoutId = AppResourceIds.widget_new_note;
        return new RemoteViews(packageName, layoutId);
    }
}
