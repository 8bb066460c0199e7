/*
 * Builds the RemoteViews for a list-style app widget whose rows come from one item of type T.
 * onUpdate shows either the collection or the empty view, depending on whether the item is
 * exhausted. applyAdapter sets a shared click template and then fills the collection. On API 31
 * and later the rows are built here with RemoteCollectionItems; on older versions they are served
 * through a service intent. Each row is inflated from getLayoutId() and gets a click fill-in
 * intent when a subclass supplies both a target id and an intent. Subclasses supply the layout,
 * collection, empty-view ids and service class.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import core.base.feat.widget.service.AdaptedViewsService;

public abstract class BaseAppWidget<T extends RemainingCounter> implements ItemUpdater<T> {
    public Class<?> widgetClass;
    public Integer clickTargetId;

    public Class<?> getWidgetClass() {
        return widgetClass;
    }

    /**
     * Picks the PendingIntent kind from the target class type: activity, broadcast receiver or
     * service. It returns null when no class is set or the class is none of those three.
     */
    public PendingIntent createPendingIntent(@NonNull Context context) {
        Class<?> target = getWidgetClass();
        if (target == null) {
            return null;
        }
        Intent intent = new Intent(context, target);
        if (Activity.class.isAssignableFrom(target)) {
            return PendingIntentKt.createActivityPendingIntent(intent, 0, 0, false, 3, null);
        }
        if (BroadcastReceiver.class.isAssignableFrom(target)) {
            return PendingIntentKt.createBroadcastPendingIntent(intent, 0, 0, false, 3, null);
        }
        if (Service.class.isAssignableFrom(target)) {
            return PendingIntentKt.createServicePendingIntent(intent, 0, 0, false, 3, null);
        }
        return null;
    }

    public Integer getClickTargetId() {
        return clickTargetId;
    }

    /**
     * The default returns null, so rows get no click fill-in unless a subclass overrides this.
     */
    public Intent createFillInIntent(T item, int position, int widgetId) {
        return null;
    }

    /**
     * Hook for the exhausted state; the default binds nothing, and onUpdate ignores the returned
     * flag.
     */
    public boolean onBindItem(int widgetId, RemoteViews remoteViews, Item2 item) {
        return false;
    }

    public final RemoteViews createRemoteViews(Context context, T item, int position, int widgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        applyClickTemplate(context, remoteViews, item, position, widgetId);
        return remoteViews;
    }

    /**
     * Adds one row per item.remaining(), using positions as ids; for example, remaining 3 gives
     * rows 0, 1 and 2, and 0 gives an empty collection.
     */
    public final void setCollectionItems(Context context, T item, RemoteViews remoteViews, int widgetId) {
        RemoteViews.RemoteCollectionItems.Builder builder = RemoteItemsBuilders.newBuilder();
        int count = item.remaining();
        for (int i = 0; i < count; i++) {
            RemoteViews remoteViews2 = createRemoteViews(context, item, i, widgetId);
            builder.addItem(i, remoteViews2);
        }
        // Stable ids are declared only when the item reports isRetryable.
        RemoteViews.RemoteCollectionItems items = builder.setHasStableIds(item.isRetryable()).build();
        remoteViews.setRemoteAdapter(getCollectionViewId(), items);
    }

    @Override
    public void onUpdate(Context context, RemoteListWidget<T> remoteWidget, AppWidgetManager appWidgetManager, int widgetId, RemoteViews remoteViews, T item) {
        if (!item.isExhausted()) {
            applyAdapter(context, remoteWidget, appWidgetManager, remoteViews, item, widgetId);
            remoteViews.setViewVisibility(getCollectionViewId(), View.VISIBLE);
            // INVISIBLE rather than GONE, so the hidden view keeps its layout space.
            remoteViews.setViewVisibility(getEmptyViewId(), View.INVISIBLE);
        } else {
            remoteViews.setViewVisibility(getCollectionViewId(), View.INVISIBLE);
            remoteViews.setViewVisibility(getEmptyViewId(), View.VISIBLE);
            // Runs after the visibility switch, so the empty state is already showing when a
            // subclass binds it.
            onBindItem(widgetId, remoteViews, item);
        }
    }

    public abstract int getCollectionViewId();

    public abstract int getEmptyViewId();

    public abstract int getLayoutId();

    public abstract Class<? extends AdaptedViewsService> getServiceClass();

    public void applyAdapter(Context context, RemoteListWidget<T> remoteWidget, AppWidgetManager appWidgetManager, RemoteViews remoteViews, T item, int widgetId) {
        // Row fill-in intents are merged into this template; with no template set, row clicks have
        // nothing to fill in.
        PendingIntent pi = this.createPendingIntent(context);
        if (pi != null) {
            remoteViews.setPendingIntentTemplate(getCollectionViewId(), pi);
        }
        // RemoteCollectionItems exists only from API 31; older hosts must load rows from a
        // RemoteViewsService.
        if (Build.VERSION.SDK_INT >= 31) {
            setCollectionItems(context, item, remoteViews, widgetId);
        } else {
            Intent serviceIntent = AdaptedViewsService.Companion.createIntent(getServiceClass(), context, widgetId);
            remoteViews.setRemoteAdapter(getCollectionViewId(), serviceIntent);
            // Tells the host to query the service again for fresh rows.
            appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, getCollectionViewId());
        }
    }

    /**
     * A row becomes clickable only when there is a target id and a non-null fill-in intent.
     */
    public void applyClickTemplate(Context context, RemoteViews remoteViews, T item, int position, int widgetId) {
        Integer num = getClickTargetId();
        if (num != null) {
            int id = num.intValue();
            Intent intent = createFillInIntent(item, position, widgetId);
            if (intent != null) {
                remoteViews.setOnClickFillInIntent(id, intent);
            }
        }
    }
}
