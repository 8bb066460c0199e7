package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import core.base.feat.widget.service.AdaptedViewsService;

/**
 * Renderer of a widget that shows its item as a list: the list's rows come from the service, a
 * status line stands in while the item has no rows, and a row's click is sent to the provider.
 */
public abstract class ItemProviderBase<T extends AdapterData> implements ViewBuilder<T> {

    /** The layout of one row. */
    public abstract int getLayoutId();

    /** The list view in the widget's layout. */
    public abstract int getContainerId();

    /** The service that hands the list its rows. */
    public abstract Class<? extends AdaptedViewsService> getServiceClass();

    /** What a row's click goes to: the widget's provider (a broadcast) or an activity. */
    public abstract Class<?> getProviderClass();

    /** The status line shown instead of the list while the item has no rows. */
    public abstract int getRowId();

    /** The view of a row that takes the click, or null. */
    public abstract Integer getTextViewId();

    public abstract Intent createClickIntent(T item, int position, int appWidgetId);

    public abstract void updateWidget(Context context, ItemWidgetProvider<T> provider, AppWidgetManager manager, int appWidgetId, RemoteViews remoteViews, T item);

    public void bindItem(Context context, RemoteViews remoteViews, T item, int position, int appWidgetId) {
        Integer textViewId = getTextViewId();
        if (textViewId != null) {
            remoteViews.setOnClickFillInIntent(textViewId, createClickIntent(item, position, appWidgetId));
        }
    }

    /**
     * True when the item has rows: the status line is hidden and the list shows them. Otherwise
     * the status line is shown and left for the subclass to fill.
     */
    public boolean bindPlaceholder(int appWidgetId, RemoteViews remoteViews, IndexedItem data) {
        boolean hasRows = data instanceof AdapterData && ((AdapterData) data).getCount() > 0;
        remoteViews.setViewVisibility(getRowId(), hasRows ? View.GONE : View.VISIBLE);
        return hasRows;
    }

    /**
     * A click on a row sends the row's click intent (its fill-in) through a template to the
     * provider, or starts the activity when getProviderClass is one.
     */
    public void bindClick(Context context, ItemWidgetProvider<T> provider, AppWidgetManager manager, int appWidgetId, RemoteViews remoteViews, T data) {
        Class<?> target = getProviderClass();
        Intent template = new Intent(context, target);
        PendingIntent pendingIntent = Activity.class.isAssignableFrom(target)
                ? PendingIntentUtilsKt.createActivityPendingIntent$default(template, 0, appWidgetId, false, 1, null)
                : PendingIntentUtilsKt.createBroadcastPendingIntent$default(template, 0, appWidgetId, false, 1, null);
        remoteViews.setPendingIntentTemplate(getContainerId(), pendingIntent);
    }

    @Override
    public RemoteViews buildView(Context context, T item, int position, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        bindItem(context, remoteViews, item, position, appWidgetId);
        return remoteViews;
    }

    @Override
    public void updateAppWidget(Context context, ItemWidgetProvider<T> widgetProvider, AppWidgetManager appWidgetManager, int appWidgetId, RemoteViews views, T item) {
        Intent serviceIntent = AdaptedViewsService.Companion.createIntent(getServiceClass(), context, appWidgetId);
        // The data URI makes each widget's intent distinct, so each widget gets its own factory.
        serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
        views.setRemoteAdapter(getContainerId(), serviceIntent);
        bindPlaceholder(appWidgetId, views, item);
        bindClick(context, widgetProvider, appWidgetManager, appWidgetId, views, item);
        updateWidget(context, widgetProvider, appWidgetManager, appWidgetId, views, item);
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, getContainerId());
    }
}
