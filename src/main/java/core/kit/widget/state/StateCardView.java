package core.kit.widget.state;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import unnamed.Popup;
import unnamed.Refreshable;
import unnamed.StateViewMixin;

/**
 * Card whose loading, empty, error and content states come from StateViewMixin, backed by
 * delegate.
 */
public class StateCardView extends CardView implements StateViewMixin {
    public final StateDelegate delegate;

    public StateCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Assigned only after super() returns, so anything reaching getDelegate during CardView's
        // constructor gets null.
        delegate = StateDelegate.factory.create(this, this, context, attrs);
    }

    /**
     * Public so callers can run it themselves when the content is not shown by default, since onFinishInflate then
     * skips it.
     */
    public void initState() {
        delegate.showStateView();
    }

    // State handling is taken from the StateViewMixin defaults
    @Override
    public void showContent() { StateViewMixin.super.showContent(); }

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
        super.onFinishInflate();
        // Runs only after children are inflated. When the content is not shown by default it is left to callers of
        // initState.
        if(delegate.isShowContentByDefault()) initState();
    }

    @Override
    public void setRefreshable(Refreshable callback) { StateViewMixin.super.setRefreshable(callback); }

    @Override
    public Popup showLoadingPopup() { return StateViewMixin.super.showLoadingPopup(); }

    @Override
    public boolean isLoadingShown() { return StateViewMixin.super.isLoadingShown(); }

    @Override
    public void showLoading() { StateViewMixin.super.showLoading(); }

    @Override
    public void showEmpty() { StateViewMixin.super.showEmpty(); }

    @Override
    public void showError() { StateViewMixin.super.showError(); }

    @Override
    public Popup showErrorPopup() { return StateViewMixin.super.showErrorPopup(); }
}
