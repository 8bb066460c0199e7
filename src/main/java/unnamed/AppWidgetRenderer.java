/*
 * Contract for drawing an app widget for one item: createRemoteViews builds the views, and
 * updateAppWidget receives them with the manager, widget id and item to apply.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

public interface AppWidgetRenderer<T extends IndexedItem> {
    RemoteViews createRemoteViews(Context context);
    void updateAppWidget(Context context, ItemWidgetProvider<T> widgetProvider, AppWidgetManager appWidgetManager, int appWidgetId, RemoteViews views, T item);
}
