package unnamed;

import android.view.View;

import core.kit.widget.state.StateDelegate;

/**
 * A view that shows its content, an empty layer, an error layer or a loading layer. Each default
 * asks the view's StateDelegate afresh.
 */
public interface StateViewMixin {
   StateDelegate getDelegate();

   default View getEmptyView() {
      return this.getDelegate().getEmptyView();
   }

   default View getErrorView() {
      return this.getDelegate().getErrorView();
   }

   default View getLoadingView() {
      return this.getDelegate().getProgressView();
   }

   default boolean isContentShown() {
      return this.getDelegate().isDefaultPresenter();
   }

   default boolean isErrorShown() {
      return this.getDelegate().isErrorPresenter();
   }

   default boolean isLoadingShown() {
      return this.getDelegate().isLoadingPresenter();
   }

   default boolean isRefreshing() {
      return this.isLoadingShown();
   }

   /**
    * Tells whether the content shows (the name is the first version's).
    */
   default boolean isEmpty() {
      return this.isContentShown();
   }

   default boolean isError() {
      return this.isErrorShown();
   }

   /**
    * true shows the loading layer, false the content.
    */
   default void setLoading(boolean loading) {
      this.getDelegate().switchState(!loading);
   }

   /**
    * true shows the content, false the empty layer.
    */
   default void setRefreshing(boolean refreshing) {
      this.setHasContent(refreshing);
   }

   /**
    * A click on the empty or error layer reaches this handler; it replaces any earlier one.
    */
   default void setRefreshable(Refreshable callback) {
      this.getDelegate().refreshHandler = callback;
   }

   /**
    * Shows the error layer; clearError shows the empty layer (the first version's names).
    */
   default void refresh() {
      this.getDelegate().showError();
   }

   default void showContent() {
      this.getDelegate().showContent();
   }

   default void clearError() {
      this.getDelegate().showEmpty();
   }

   default void retry() {
      this.getDelegate().showLoading();
   }

   default void showLoading() {
      this.getDelegate().showLoading();
   }

   default void showEmpty() {
      this.getDelegate().showEmpty();
   }

   default void showError() {
      this.getDelegate().showError();
   }

   /**
    * Shows the content when there is some, and the empty layer otherwise.
    */
   default void setHasContent(boolean hasContent) {
      if (hasContent) {
         this.showContent();
      } else {
         this.showEmpty();
      }
   }

   /**
    * The loading layer as a popup: showing it shows the loading layer, hiding it the content.
    */
   default Popup getPagingSource() {
      return VisibilityBridge.createVisibilityControlDefault(this.getDelegate(), null, 1, null);
   }

   default Popup getLoadingState() {
      return this.getPagingSource();
   }

   default Popup showLoadingPopup() {
      return this.getPagingSource();
   }

   /**
    * The error layer as a popup: showing it shows the error layer, hiding it the content.
    */
   default Popup showErrorPopup() {
      final StateDelegate delegate = this.getDelegate();
      return new Popup() {
         @Override
         public boolean isShowing() {
            return delegate.isErrorPresenter();
         }

         @Override
         public void show() {
            delegate.showError();
         }

         @Override
         public void hide() {
            delegate.showContent();
         }
      };
   }
}
