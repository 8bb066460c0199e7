/*
 * Constraint layout that shows content, loading, empty or error displays and loading or error
 * popups, handing each call to the StateViewMixin default methods. A StateDelegate built in the
 * constructor is returned by getDelegate. onFinishInflate starts the first state display once the
 * children exist.
 */
package core.kit.widget.state;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.Popup;
import unnamed.Refreshable;
import unnamed.StateViewMixin;

public class StateConstraintLayout extends ConstraintLayout implements StateViewMixin {
    /**
     * Final and assigned only in the constructor, so getDelegate returns the same instance for the
     * whole life of the view.
     */
    public final StateDelegate delegate;

    public StateConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // This view fills both of the first two arguments. The delegate is created before any
        // child is inflated.
        delegate = StateDelegate.factory.create(this, this, context, attrs);
    }

    // State handling is taken from the StateViewMixin defaults
    @Override
    public void showContent() {
        StateViewMixin.super.showContent();
    }

    @Override
    public final StateDelegate getDelegate() {
        return delegate;
    }

    @Override
    public View getEmptyView() {
        return StateViewMixin.super.getEmptyView();
    }

    @Override
    public View getErrorView() {
        return StateViewMixin.super.getErrorView();
    }

    @Override
    public View getLoadingView() {
        return StateViewMixin.super.getLoadingView();
    }

    @Override
    public boolean isContentShown() {
        return StateViewMixin.super.isContentShown();
    }

    @Override
    public void onFinishInflate() {
        // onFinishInflate is called only when the layout is inflated from XML. A view built in
        // code never reaches this check, so its owner has to call initState.
        super.onFinishInflate();
        // Deferred until inflation finishes. If the content is not shown by default, initState is not called here
        // and must be called explicitly.
        if(delegate.isShowContentByDefault()) initState();
    }

    /**
     * Only forwards to the delegate and sets no state of its own, so each call repeats
     * showStateView.
     */
    public void initState() {
        delegate.showStateView();
    }

    @Override
    public void setRefreshable(Refreshable callback) {
        // The callback is registered through the mixin default, which decides when it is invoked.
        StateViewMixin.super.setRefreshable(callback);
    }

    @Override
    public Popup showLoadingPopup() {
        // Returns the Popup from the mixin default so the caller can keep hold of it.
        return StateViewMixin.super.showLoadingPopup();
    }

    @Override
    public boolean isLoadingShown() {
        return StateViewMixin.super.isLoadingShown();
    }

    @Override
    public void showLoading() {
        StateViewMixin.super.showLoading();
    }

    @Override
    public void showEmpty() {
        StateViewMixin.super.showEmpty();
    }

    @Override
    public void showError() {
        StateViewMixin.super.showError();
    }

    @Override
    public Popup showErrorPopup() {
        return StateViewMixin.super.showErrorPopup();
    }
}
