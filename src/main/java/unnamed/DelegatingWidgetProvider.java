/*
 * Forwards both hooks of the widget provider base to one WidgetUpdater2 fixed at construction:
 * building the RemoteViews, then applying them to a single widget id. Subclasses only choose the
 * delegate.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

public abstract class DelegatingWidgetProvider extends AppWidgetProviderBase
{
    /**
     * Assigned once in the constructor. Neither override checks it for null.
     */
    public final WidgetUpdater2 delegate;

    public DelegatingWidgetProvider(WidgetUpdater2 delegate)
    {
        super();

        this.delegate = delegate;
    }

    @Override
    public RemoteViews createRemoteViews(Context context)
    {
        return delegate.buildRemoteViews(context);
    }

    @Override
    public void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                RemoteViews remoteViews, int appWidgetId)
    {
        delegate.updateWidget(context, appWidgetManager, remoteViews, appWidgetId);
    }
}
