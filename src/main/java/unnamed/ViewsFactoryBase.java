package unnamed;

import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

/**
 * Base of a widget list's views factory: rows of one type, each row's id its position, the
 * default loading view.
 */
public abstract class ViewsFactoryBase implements RemoteViewsService.RemoteViewsFactory {

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
