/*
 * Default widget behaviour for indexed items. View creation is handed to the renderer; on update,
 * the item for the widget is looked up and passed with the views to the renderer.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

public interface ItemWidgetProvider<T extends IndexedItem> extends WidgetUpdater2 {
    IndexedProvider<T> getItems();

    AppWidgetRenderer<T> getRenderer();

    @Override
    default RemoteViews buildRemoteViews(Context context) {
        return getRenderer().createRemoteViews(context);
    }

    @Override
    default void updateWidget(Context context, AppWidgetManager appWidgetManager, RemoteViews remoteViews, int appWidgetId) {
        // The app widget id itself is the key into the item provider.
        T t = getItems().get(appWidgetId);
        getRenderer().updateAppWidget(context, this, appWidgetManager, appWidgetId, remoteViews, t);
    }
}
