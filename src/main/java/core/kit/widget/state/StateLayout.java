/*
 * Frame layout that switches among content, loading, empty and error displays by forwarding each
 * call to the StateViewMixin defaults. A StateDelegate is created in the constructor and returned
 * by getDelegate. This layout also overrides setLoading and isErrorShown, which
 * StateConstraintLayout and StateCardView do not.
 */
package core.kit.widget.state;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Popup;
import unnamed.Refreshable;
import unnamed.StateViewMixin;

public class StateLayout extends FrameLayout implements StateViewMixin {
    public final StateDelegate delegate;

    public StateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The delegate is built right after the superclass constructor, before any child exists.
        // Only onFinishInflate or an explicit initState call makes it show a state.
        delegate = StateDelegate.factory.create(this, this, context, attrs);
    }

    // State handling is taken from the StateViewMixin defaults
    @Override public void setLoading(boolean loading) { StateViewMixin.super.setLoading(loading); }

    @Override public void showContent() { StateViewMixin.super.showContent(); }

    /**
     * Passes straight to showStateView on the delegate.
     */
    public void initState() {
        delegate.showStateView();
    }

    /**
     * Final, so subclasses cannot swap the delegate. The field is set once in the constructor,
     * which matches the NonNull promise.
     */
    @NonNull
    @Override public final StateDelegate getDelegate() { return delegate; }

    @Override public View getEmptyView() { return StateViewMixin.super.getEmptyView(); }

    @Override public View getErrorView() { return StateViewMixin.super.getErrorView(); }

    @Override public View getLoadingView() { return StateViewMixin.super.getLoadingView(); }

    @Override public boolean isContentShown() { return StateViewMixin.super.isContentShown(); }

    /**
     * Error visibility is answered by the mixin default, like the other state queries.
     */
    @Override public boolean isErrorShown() { return StateViewMixin.super.isErrorShown(); }

    @Override public void onFinishInflate() {
        // Only XML inflation calls onFinishInflate. Instances built in code rely on initState
        // being called.
        super.onFinishInflate();
        // Waits for inflation to finish. When the content is not shown by default, initState has to be called by
        // the owner.
        if(delegate.isShowContentByDefault()) initState();
    }

    /**
     * Registers the callback through the mixin default.
     */
    @Override public void setRefreshable(Refreshable callback) { StateViewMixin.super.setRefreshable(callback); }

    /**
     * Returns the Popup from the mixin default.
     */
    @Override public Popup showLoadingPopup() { return StateViewMixin.super.showLoadingPopup(); }

    @Override public void showLoading() { StateViewMixin.super.showLoading(); }

    @Override public void showEmpty() { StateViewMixin.super.showEmpty(); }

    @Override public void showError() { StateViewMixin.super.showError(); }

    @Override public Popup showErrorPopup() { return StateViewMixin.super.showErrorPopup(); }
}
