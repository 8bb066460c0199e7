/*
 * Base fragment that builds its view from an optional injected view creator and refreshes when it
 * becomes visible. It also keeps a lazily created list of callbacks that hear about hide and show
 * changes. A visitor call sets the creator, and onCreateView consults it before falling back to
 * the default view. The refreshed flag makes onResume always refresh the first time. After that,
 * onResume refreshes only when the fragment is visible and shouldSkipRefresh returns false.
 * getParts exposes a map that keeps insertion order.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseFragment5 extends FragmentBase
        implements RefreshCallback, IntentFactory, Visitor2 {
    public ViewCreator viewProvider;

    public CallbackList callbacks;

    // Set once the first refresh has run.
    public boolean refreshed;

    @Override
    public Map<String, Object> getParts() {
        return parts;
    }

    public final Map<String, Object> parts = new LinkedHashMap<>();

    @Override
    public Intent newIntent(final Class<?> destination) {
        return new Intent(requireActivity(), destination);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewCreator creator = getViewProvider();
        // If visit has not supplied a creator, the superclass builds the view.
        return creator != null ? creator.createView(inflater, container) : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refresh runs before the callbacks learn of the change, so on show they observe refreshed
        // state.
        if (!hidden) {
            refresh();
        }
        CallbackList kCallbacks = this.callbacks;
        if (kCallbacks != null) {
            kCallbacks.dispatchHiddenChanged(hidden);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume refreshes even while hidden. Later resumes skip a hidden fragment,
        // because onHiddenChanged refreshes it when it is shown.
        if (!refreshed) refresh();
        else if (!isHidden() && !shouldSkipRefresh()) refresh();
    }

    @Override
    public void refresh() {
        // An override that does not call super leaves refreshed false, so onResume will then
        // refresh on every resume.
        refreshed = true;
    }

    @Override
    public void visit(ViewCreator visitable) {
        this.viewProvider = visitable;
    }

    public final void addCallback(FragmentCallback callback) {
        CallbackList kCallbacks = this.callbacks;
        // The list is created on the first add only. Because of that, removeCallback before any
        // add does nothing.
        if (kCallbacks == null) {
            kCallbacks = new CallbackList();
            this.callbacks = kCallbacks;
        }
        if (kCallbacks != null) {
            kCallbacks.add(callback);
        }
    }

    public ViewCreator getViewProvider() {
        return viewProvider;
    }

    public final void removeCallback(FragmentCallback callback) {
        CallbackList kCallbacks = this.callbacks;
        if (kCallbacks != null) {
            kCallbacks.remove(callback);
        }
    }
}
