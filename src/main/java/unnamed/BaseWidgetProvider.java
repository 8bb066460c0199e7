/*
 * Concrete widget providers extend this class and supply getItems and shouldRefresh.
 * refreshWidgets reads the placed widget ids through getWidgetIds and asks the item cache to
 * refresh each id, while the rest of the widget plumbing stays with the interface defaults.
 */
package unnamed;

import core.kit.CoreApp;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;


/**
 * Forwards each widget interface method to the default in ItemWidgetProvider or WidgetUpdater2, so
 * subclasses only supply shouldRefresh and the item source.
 */
public abstract class BaseWidgetProvider<T extends AdapterData> implements ItemWidgetProvider<T> {

    public abstract boolean shouldRefresh();

    /**
     * Does nothing unless the item source is a BaseCache and at least one widget id exists.
     * shouldRefresh is called once per run, but its boolean is not used here.
     */
    public final void refreshWidgets() {
        IndexedProvider<T> itemsProvider = getItems();
        if (itemsProvider instanceof BaseCache) {
            int[] widgetIds = getWidgetIds();
            if (!ArrayUtils5.isEmpty(widgetIds)) {
                shouldRefresh();
                if (widgetIds != null) {
                    for (int widgetId : widgetIds) {
                        // Each widget id gets its own refreshItem call on the same cache, with the
                        // same fixed arguments.
                        BaseCache.refreshItem((BaseCache) itemsProvider, widgetId, false, 2, null);
                    }
                }
            }
        }
    }

    @Override
    public Context context() {
        // Returns the application instance, so callers need no Context of their own.
        return CoreApp.Companion.getInstance();
    }

    @Override
    public RemoteViews buildRemoteViews(Context context) {
        return ItemWidgetProvider.super.buildRemoteViews(context);
    }

    @Override
    public int[] getWidgetIds() {
        return ItemWidgetProvider.super.getWidgetIds();
    }

    @Override
    public void sendUpdate(int... ids) {
        ItemWidgetProvider.super.sendUpdate(ids);
    }

    @Override
    public Intent buildUpdateIntent(int... ids) {
        return ItemWidgetProvider.super.buildUpdateIntent(ids);
    }

    @Override
    public boolean hasWidgets() {
        return ItemWidgetProvider.super.hasWidgets();
    }

    @Override
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, RemoteViews remoteViews, int widgetId) {
        ItemWidgetProvider.super.updateWidget(context, appWidgetManager, remoteViews, widgetId);
    }
}
