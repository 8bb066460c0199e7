/*
 * Presenter that keeps a request-handler chain, context, navigator host, titled items and a popup
 * window. When a view arrives it binds the popup to the navigator's lifecycle and shows it
 * anchored on that view. refresh dismisses the popup. The getters expose the constructor arguments
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPresenter implements ViewListener {
    public final RequestHandlerChain config;
    public final Context context;
    public final Host navigator;
    public final List<TitledItem> items;
    public final CardPopupWindow2 listener;

    public ViewPresenter(RequestHandlerChain config, Context context, Host navigator, List<? extends TitledItem> items, CardPopupWindow2 listener) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.config = config;
        this.context = context;
        this.navigator = navigator;
        // The cast only narrows the generic type, so the caller's list object is kept as is and
        // later changes to it show through getItems.
        this.items = (List<TitledItem>) items;
        this.listener = listener;
    }

    public final Context getContext() {
        return context;
    }

    public final Host getNavigator() {
        return navigator;
    }

    public void refresh() {
        // Goes through dismissSafely instead of dismissing the popup directly, so calling it while
        // nothing is showing is handled there.
        PopupLifecycleBinder.dismissSafely(listener);
    }

    @Override
    public void onView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Binding happens before show2, so the popup is tied to the navigator's lifecycle before
        // it appears; the null and mask arguments leave the omitted parameter at its default.
        PopupLifecycleBinder.bindToLifecycle$default(listener, navigator, null, 2, null);
        listener.show2(view);
    }

    public final RequestHandlerChain getConfig() {
        return config;
    }

    public final List<TitledItem> getItems() {
        return items;
    }
}
