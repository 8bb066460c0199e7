/*
 * Widget updater that splits its work between a data source and a view factory: building views
 * goes straight to the factory, while an update first fetches the item for the widget id and
 * passes it, along with this updater, to the factory.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

public interface RemoteListWidget<T extends Item2> extends WidgetUpdater2 {
    Cache3<T> getDataSource();

    RemoteViewFactory<T> getViewFactory();

    @Override
    default RemoteViews buildRemoteViews(Context context) {
        return getViewFactory().buildRemoteViews(context);
    }

    @Override
    default void updateWidget(Context context, AppWidgetManager appWidgetManager, RemoteViews views, int id) {
        T data = getDataSource().get(id);
        getViewFactory().updateWidget(context, this, appWidgetManager, id, views, data);
    }
}
