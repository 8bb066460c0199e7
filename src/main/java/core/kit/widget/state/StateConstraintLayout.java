package core.kit.widget.state;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.Popup;
import unnamed.RefreshCallback;
import unnamed.StateViewMixin;

/**
 * ConstraintLayout that exposes state switching through StateViewMixin, with delegate holding the
 * state.
 */
public class StateConstraintLayout extends ConstraintLayout implements StateViewMixin {
    public final StateManager delegate;

    public StateConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Built after super(), so delegate is still null for anything the ConstraintLayout
        // constructor triggers.
        delegate = StateManager.StateDelegateBuilder.create(this, this, context, attrs);
    }

    // State handling is taken from the StateViewMixin defaults
    @Override
    public void showContent() {
        StateViewMixin.super.showContent();
    }

    @Override
    public final StateManager getDelegate() {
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
        super.onFinishInflate();
        // Deferred until inflation finishes. If caching is enabled, initState is not called here
        // and must be called explicitly.
        if(!delegate.isCacheEnabled()) initState();
    }

    public void initState() {
        // Same setup as the other state views, without compact mode.
        delegate.ensureBasicController();
    }

    @Override
    public void setRefreshable(RefreshCallback callback) {
        StateViewMixin.super.setRefreshable(callback);
    }

    @Override
    public Popup showLoadingPopup() {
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
