/*
 * Puts one layout on each note widget the system asks to refresh, and makes a tap on its root view
 * fire a pending intent built for NoteActivity with the app-widget source. The system calls
 * onUpdate with the ids, which hands each one to updateWidget to build the intent, bind it and
 * push the view.
 */
package core.writer.provider.note;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import cf.WidgetSource;

import core.writer.activity.note.NoteActivity;

import hb.WidgetIds;
import hb.WidgetLayouts;

import om.Preconditions;

import va.PendingIntents;

public final class NoteWidgetProvider extends AppWidgetProvider {

	@SuppressLint("UnspecifiedImmutableFlag")
	public final void updateWidget(
		final Context context,
		final AppWidgetManager appWidgetManager,
		final int appWidgetId
	) {

		Preconditions.checkNotNullParameter(context, "context");
		Preconditions.checkNotNullParameter(appWidgetManager, "appWidgetManager");

		// Default-argument call: mask 2 leaves the second parameter at its default
		final Intent intent = NoteActivity.NoteIntents.newIntent(NoteActivity.Companion, WidgetSource.APP_WIDGET, null, 2, null);
		// The widget's click starts the activity from outside any activity, and Android then needs
		// a new task for it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Default-argument call: mask 3 leaves both int parameters at their defaults
		final PendingIntent pendingIntent = PendingIntents.getActivity(intent, 0, 0, 3, null);
		final RemoteViews view = new RemoteViews(context.getPackageName(), WidgetLayouts.WIDGET_LAYOUT);
		// The whole widget is clickable through its root view, so there is no separate tap target.
		view.setOnClickPendingIntent(WidgetIds.WIDGET_ROOT, pendingIntent);
		// This replaces the widget's entire view with the one built here.
		appWidgetManager.updateAppWidget(appWidgetId, view);
	}

	@Override
	public void onUpdate(
		final Context context,
		final AppWidgetManager appWidgetManager,
		final int[] appWidgetIds
	) {

		Preconditions.checkNotNullParameter(context, "context");
		Preconditions.checkNotNullParameter(appWidgetManager, "appWidgetManager");
		Preconditions.checkNotNullParameter(appWidgetIds, "appWidgetIds");
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		// Every id gets the same view; an empty array updates nothing.
		for (final int appWidgetId: appWidgetIds) {
			updateWidget(context, appWidgetManager, appWidgetId);
		}
	}
}
