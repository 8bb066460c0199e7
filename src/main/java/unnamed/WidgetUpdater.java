package unnamed;

import core.kit.CoreApp;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import core.writer.App;

/**
 * Base widget that updates its views only when the app reports support,
 * and shows fallback views otherwise.
 *
 * @param T The type of the widget data
 */
public abstract class WidgetUpdater<T extends RemainingCounter> extends BaseAppWidget<T> {

    /**
     * Update an app widget views
     *
     * @param context          The [Context] instance
     * @param widget           The [RemoteListWidget] instance
     * @param appWidgetManager The [AppWidgetManager] to update
     * @param appWidgetId      The specified appWidgetId
     * @param views            The [RemoteViews] on which to set the data
     * @param data             The widget data to set
     */
    @Override
    public final void onUpdate(@NonNull Context context, @NonNull RemoteListWidget<T> widget,
                               @NonNull AppWidgetManager appWidgetManager, int appWidgetId,
                               @NonNull RemoteViews views, @NonNull T data) {
        // When unsupported, neither super.onUpdate nor updateViews runs; the widget gets only the
        // fallback views.
        if (!App.Companion.isSupported()) {
            updateFallbackViews(context, widget, appWidgetManager, appWidgetId, views, data);
            return;
        }

        // The base update runs first, so anything updateViews sets on the same views is applied
        // after it and takes effect.
        super.onUpdate(context, widget, appWidgetManager, appWidgetId, views, data);
        updateViews(context, widget, appWidgetManager, appWidgetId, views, data);
    }

    /**
     * Update the widget [RemoteViews] when the app is not supported:
     * hides the collection view and shows a text in the empty view.
     */
    public void updateFallbackViews(@NonNull Context context, @NonNull RemoteListWidget<T> widget,
                                    @NonNull AppWidgetManager appWidgetManager, int appWidgetId,
                                    @NonNull RemoteViews views, @NonNull T data) {
        // INVISIBLE keeps the collection view's layout space, so showing the empty view does not
        // reflow the widget.
        views.setViewVisibility(getCollectionViewId(), View.INVISIBLE);
        views.setViewVisibility(getEmptyViewId(), View.VISIBLE);
        // The text comes from the App context, not the context passed in.
        views.setTextViewText(getEmptyViewId(), CoreApp.Companion.getContext().getString(StringIds.FALLBACK_TEXT));
    }

    /**
     * Sets the widget data on the views when the app is supported.
     *
     * @param context          The [Context] instance
     * @param widget           The [RemoteListWidget] instance
     * @param appWidgetManager The [AppWidgetManager] to update
     * @param appWidgetId      The specified appWidgetId
     * @param views            The [RemoteViews] on which to set the data
     * @param data             The widget data to set
     */
    public abstract void updateViews(Context context, RemoteListWidget<T> widget,
                                     AppWidgetManager appWidgetManager, int appWidgetId,
                                     RemoteViews views, T data);
}
