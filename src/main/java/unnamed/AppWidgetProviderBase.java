package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * Widget provider that builds fresh views for each widget id it is asked to update, lets the
 * subclass fill them and hands them to the widget manager.
 */
public abstract class AppWidgetProviderBase extends AppWidgetProvider {

    public abstract RemoteViews createRemoteViews(Context context);

    public abstract void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                         RemoteViews remoteViews, int appWidgetId);

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews = createRemoteViews(context);
            updateAppWidget(context, appWidgetManager, remoteViews, appWidgetId);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
