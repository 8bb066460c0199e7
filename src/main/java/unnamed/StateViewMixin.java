package unnamed;

import android.view.View;

import core.kit.widget.state.StateManager;

/**
 * Each default fetches the delegate afresh. Pairings follow the delegate calls, not the names:
 * getEmptyView yields the error view, retry shows the empty state, clearError shows the error.
 */
public interface StateViewMixin {
   StateManager getDelegate();

   default View getEmptyView() {
      return this.getDelegate().getErrorView();
   }

   default View getErrorView() {
      return this.getDelegate().getContentView();
   }

   default View getLoadingView() {
      return this.getDelegate().getLoadingView();
   }

   default boolean isRefreshing() {
      return this.getDelegate().isSpecialController();
   }

   default boolean isEmpty() {
      return this.getDelegate().isBasicController();
   }

   default void setRefreshing(boolean refreshing) {
      this.getDelegate().setLoading(refreshing);
   }

   default void setRefreshable(RefreshCallback callback) {
      // Writes the delegate's field directly, replacing any earlier callback.
      this.getDelegate().refreshListener = callback;
   }

   default void refresh() {
      this.getDelegate().showContent();
   }

   default Popup getPagingSource() {
      return VisibilityBridge.createVisibilityControl(this.getDelegate(), null);
   }

   default boolean isError() {
      return this.getDelegate().isEmptyController();
   }

   default void clearError() {
      this.getDelegate().showError();
   }

   default void retry() {
      this.getDelegate().showEmpty();
   }

   default void showLoading() {
      this.getDelegate().showLoading();
   }

   /**
    * Takes the default for the argument getPagingSource passes as null.
    */
   default Popup getLoadingState() {
      return VisibilityBridge.createVisibilityControl$default(this.getDelegate(), null, 1, null);
   }
}
