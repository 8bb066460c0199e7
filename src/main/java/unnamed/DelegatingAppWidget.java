/*
 * Widget provider base that forwards both building the views and updating each widget to a
 * WidgetUpdater2 supplied at construction. Each object argument is null-checked in the Kotlin
 * style before it is forwarded.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import kotlin.jvm.internal.Intrinsics;

public abstract class DelegatingAppWidget extends BaseWidgetProvider {
    public final WidgetUpdater2 delegate;

    public DelegatingAppWidget(WidgetUpdater2 delegate) {
        super();
        // Fails fast with a Kotlin null-parameter exception if no delegate is given, because both
        // overrides dereference it.
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public RemoteViews buildRemoteViews(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return delegate.buildRemoteViews(context);
    }

    @Override
    public void updateWidget(Context context, AppWidgetManager widgetManager, RemoteViews views, int widgetId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(widgetManager, "widgetManager");
        Intrinsics.checkNotNullParameter(views, "views");
        // widgetId is a primitive, so it is forwarded without a null check.
        delegate.updateWidget(context, widgetManager, views, widgetId);
    }
}
