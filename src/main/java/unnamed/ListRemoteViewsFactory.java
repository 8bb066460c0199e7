/*
 * Feeds an app widget's collection view from a snapshot of type T. The row count comes from
 * remaining(), and each row's RemoteViews comes from the BaseAppWidget renderer, given the
 * context, the snapshot, the position and the widget id. When the host signals changed data, the
 * snapshot is replaced from the Cache3 source keyed by appWidgetId, so the count and the rows
 * follow the latest cached value.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class ListRemoteViewsFactory<T extends RemainingCounter> extends BaseRemoteViewsFactory {
    public final Context context;
    public final int appWidgetId;
    public final Cache3<T> source;
    public final BaseAppWidget<T> renderer;
    /**
     * Current snapshot; it starts as initialData and is swapped only in onDataSetChanged.
     */
    public T data;

    public ListRemoteViewsFactory(@NonNull Context context, int appWidgetId, @NonNull Cache3<T> source, @NonNull BaseAppWidget<T> renderer, @NonNull T initialData) {
        super();
        Objects.requireNonNull(context);
        Objects.requireNonNull(source);
        Objects.requireNonNull(renderer);
        Objects.requireNonNull(initialData);
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.source = source;
        this.renderer = renderer;
        this.data = initialData;
    }

    public void onCreate() {
        super.onCreate();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public int getCount() {
        return data.remaining();
    }

    public boolean hasStableIds() {
        // Whether ids are stable follows the snapshot's isRetryable flag.
        return data.isRetryable();
    }

    public RemoteViews getViewAt(int position) {
        return renderer.createRemoteViews(context, data, position, appWidgetId);
    }

    public void onDataSetChanged() {
        super.onDataSetChanged();
        // Unchecked cast: whatever source.get returns for this widget id becomes the snapshot that
        // getCount and getViewAt use.
        data = (T) source.get(appWidgetId);
    }
}
