/*
 * Gives a view its loading, error, empty and content behavior by forwarding each call to the
 * StateDelegate returned by getDelegate; implementers supply only that method. start shows
 * loading, stop shows the error view, resetState shows content, and getEmptyView returns the
 * delegate's content view.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

import core.kit.widget.state.StateDelegate;

public interface DelegatingStateView {

    default Showable2 createPagedState() {
        return WidgetVisibility.create(getDelegate(), null);
    }

    default Showable2 createPagedStateDefault() {
        return WidgetVisibility.createWithDefault(getDelegate(), null, 1, null);
    }

    default View getEmptyView() {
        return getDelegate().getContentView();
    }

    default View getErrorView() {
        return getDelegate().getErrorView();
    }

    default View getLoadingView() {
        return getDelegate().getProgressView();
    }

    /**
     * Every default method calls this again, so each state change goes to whatever delegate it
     * returns at that moment.
     */
    StateDelegate getDelegate();

    default boolean isDefaultPresenter() {
        return getDelegate().isDefaultPresenter();
    }

    default boolean isNs2Presenter() {
        return getDelegate().isNs2Presenter();
    }

    default boolean isRv4Presenter() {
        return getDelegate().isRv4Presenter();
    }

    default void reload() {
        getDelegate().reload();
    }

    default void resetState() {
        getDelegate().showContent();
    }

    default void setRefreshable(Refreshable intentProvider) {
        Objects.requireNonNull(intentProvider);
        // Writes the Refreshable straight into the delegate's refreshHandler field, replacing any
        // earlier handler; null is rejected first.
        getDelegate().refreshHandler = intentProvider;
    }

    default void setRefreshing(boolean refreshing) {
        getDelegate().switchState(refreshing);
    }

    default void start() {
        getDelegate().showLoading();
    }

    default void stop() {
        getDelegate().showError();
    }
}
