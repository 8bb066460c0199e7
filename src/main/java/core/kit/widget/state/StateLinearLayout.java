/*
 * Linear layout that shows content, loading, empty or error displays by forwarding each call to
 * the StateViewMixin defaults. The StateDelegate it creates in the constructor is returned by
 * getDelegate. Its initState also switches the delegate to hiding views with GONE before the first
 * state is shown.
 */
package core.kit.widget.state;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Popup;
import unnamed.Refreshable;
import unnamed.StateViewMixin;

public class StateLinearLayout extends LinearLayout implements StateViewMixin {
    /**
     * Assigned once in the constructor. Every getDelegate call returns this instance.
     */
    public final StateDelegate delegate;

    public StateLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        delegate = StateDelegate.factory.create(this, this, context, attrs);
    }

    // State handling is taken from the StateViewMixin defaults
    @Override
    public void showContent() { StateViewMixin.super.showContent(); }

    public void initState() {
        // Set before showStateView so that the first state shown already uses it. In a
        // LinearLayout a GONE child gives up its space, while an INVISIBLE child keeps it.
        delegate.setHideWithGone(true);
        delegate.showStateView();
    }

    @NonNull
    @Override
    public final StateDelegate getDelegate() { return delegate; }

    @Override
    public View getEmptyView() { return StateViewMixin.super.getEmptyView(); }

    @Override
    public View getErrorView() { return StateViewMixin.super.getErrorView(); }

    @Override
    public View getLoadingView() { return StateViewMixin.super.getLoadingView(); }

    @Override
    public boolean isContentShown() { return StateViewMixin.super.isContentShown(); }

    @Override public void onFinishInflate() {
        // onFinishInflate runs only after XML inflation. A view created in code needs an explicit
        // initState call.
        super.onFinishInflate();
        // Skipped when the content is not shown by default. Compact mode and the controller are then left to an
        // explicit initState call.
        if(delegate.isShowContentByDefault()) initState();
    }

    /**
     * Registers the callback through the mixin default.
     */
    @Override
    public void setRefreshable(Refreshable callback) { StateViewMixin.super.setRefreshable(callback); }

    /**
     * Returns the Popup from the mixin default so the caller can keep it.
     */
    @Override
    public Popup showLoadingPopup() { return StateViewMixin.super.showLoadingPopup(); }

    @Override
    public void showLoading() { StateViewMixin.super.showLoading(); }

    @Override
    public void showError() { StateViewMixin.super.showError(); }

    @Override
    public Popup showErrorPopup() { return StateViewMixin.super.showErrorPopup(); }
}
