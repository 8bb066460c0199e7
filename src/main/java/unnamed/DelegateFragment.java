/*
 * Fragment base that can hand view creation to a ViewFactory3 delegate and that calls refresh when
 * it is shown or resumed. Toggle listeners are kept in a ToggleListenerManager that is created on
 * the first addSubscription and told about each change of hidden state. Here refresh only sets
 * needsRefresh, which onResume reads to decide whether to refresh again.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DelegateFragment extends EventsBaseFragment
        implements Refreshable, PartsProvider, ViewFactoryHost {
    /**
     * Set by refresh; once true, onResume refreshes only while this fragment and its parent are
     * visible.
     */
    public boolean needsRefresh;
    public ViewFactory3 delegate;

    /**
     * Insertion-ordered map returned by getParts.
     */
    public final Map<String, Object> parts = new LinkedHashMap<>();
    public ToggleListenerManager subscriptions;

    public ViewFactory3 getDelegate() {
        return delegate;
    }

    @Override
    public void setListener(ViewFactory3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Map<String, Object> getParts() {
        return parts;
    }

    /**
     * Creates the manager on first use, so a removeSubscription before any add does nothing.
     */
    public final void addSubscription(ToggleListener2 subscription) {
        if (subscriptions == null) {
            subscriptions = new ToggleListenerManager();
        }

        ToggleListenerManager manager = subscriptions;
        if (subscriptions != null) {
            manager.add(subscription);
        }
    }

    public final void removeSubscription(ToggleListener2 subscription) {
        ToggleListenerManager manager = subscriptions;
        if (subscriptions != null) {
            manager.remove(subscription);
        }
    }

    @Override
    public Intent newIntent(Class<?> clazz) {
        return new Intent(this.requireActivity(), clazz);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Without a delegate, the inherited view creation is used.
        ViewFactory3 delegate = this.getDelegate();
        return delegate != null
                ? delegate.createView(inflater, container) :
                super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refresh on becoming visible, before the subscriptions hear of the change.
        if (!hidden) {
            this.refresh();
        }
        ToggleListenerManager subscriptions = this.subscriptions;
        if (subscriptions != null) {
            subscriptions.onVisibilityChanged(hidden);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume refreshes unconditionally; after that needsRefresh is true and the
        // visibility check applies.
        boolean canRefreshNow = !needsRefresh;
        if (canRefreshNow) {
            refresh();
        } else if (!isHidden() && !isParentHidden()) {
            refresh();
        }
    }

    @Override
    public void refresh() {
        this.needsRefresh = true;
    }
}
