/*
 * Serves list rows from adapterData: the count, the stable-id flag and each RemoteViews row built
 * by viewBuilder all read it. Each time the data set changes, adapterData is replaced by
 * dataSource's value for widgetId.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

public final class WidgetViewsFactory<T extends AdapterData> extends ViewsFactoryBase {

    public final Context context;

    public final int widgetId;

    public final IndexedProvider<T> dataSource;

    public final ViewBuilder<T> viewBuilder;

    /**
     * Starts as the constructor value and is swapped in onDataSetChanged, so getCount and
     * getViewAt read whichever value was loaded last.
     */
    public T adapterData;

    public WidgetViewsFactory(Context context, int widgetId,
                              IndexedProvider<T> dataSource,
                              ViewBuilder<T> viewBuilder,
                              T adapterData) {

        this.context = context;
        this.widgetId = widgetId;
        this.dataSource = dataSource;
        this.viewBuilder = viewBuilder;
        this.adapterData = adapterData;
    }

    @Override
    public int getCount() {
        return adapterData.getCount();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        return viewBuilder.buildView(context, adapterData, position, widgetId);
    }

    @Override
    public boolean hasStableIds() {
        return adapterData.hasStableIds();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDataSetChanged() {
        super.onDataSetChanged();
        // Runs after the superclass hook, so later count and view requests read the reloaded data.
        adapterData = dataSource.get(widgetId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
