package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

/**
 * Renderer of a widget's list: builds the views of one row of the widget's item.
 */
public interface ViewBuilder<T extends AdapterData> extends AppWidgetRenderer<T> {
    RemoteViews buildView(Context context, T item, int position, int appWidgetId);
}
