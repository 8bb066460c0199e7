/*
 * Manages which state view a container shows and the visibility of the container's own children
 * around it. A lazily built presenter carries out the show calls, and the show* and is*Presenter
 * methods all go through it. That presenter is one of four ContentViewBase classes made by
 * createPresenter and bound to this delegate and the container. saveChildVisibility snapshots the
 * children's visibilities by hash code, hideChildren hides only the recorded children, and
 * restoreChildVisibility puts the recorded values back, so a save must come first for the other
 * two to act. Options come from XML attributes through loadAttributes, usually via Factory.create.
 */
package core.kit.widget.state;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ContentViewBase;
import unnamed.ContentVisibilityState;
import unnamed.ErrorStateView;
import unnamed.Refreshable;
import unnamed.Objects2;
import unnamed.LazyInstance;
import kotlin.jvm.functions.Function1;
import unnamed.PlayerStateView;
import unnamed.ResourceIds;
import unnamed.StateCallback;
import unnamed.StateKind;
import unnamed.StateViewMixin;
import unnamed.StatefulClickView;

public final class StateDelegate {
   public int noNetworkLayoutId;
   public int retryLayoutId;
   public int timeoutLayoutId;
   public int errorLayoutId;
   public int loadingLayoutId;
   public int layoutRes;
   public boolean refreshable;
   public Refreshable refreshHandler;
   public Function1<? super StateKind, Boolean> stateFilter;
   public boolean fadeEnabled;
   public boolean hideWithGone;
   public boolean animationEnabled;
   public boolean showContentByDefault;
   public boolean contentShown;
   public int emptyLayoutId;
   public boolean wrapContent;
   /**
    * Holds the active presenter; the factory lambda set in the constructor builds each one through
    * createAttachedPresenter.
    */
   public final LazyInstance<ContentViewBase> presenter;
   /**
    * Maps a child's hashCode to the visibility it had when saved; children missing from this map
    * are never hidden or restored by the delegate.
    */
   public final SparseIntArray childVisibilities;
   public final StateViewMixin owner;
   public final ViewGroup container;
   public static final StateDelegate.Factory factory = new StateDelegate.Factory(null);

   public StateDelegate(StateViewMixin owner, ViewGroup container) {
      this.owner = owner;
      this.container = container;
      // The only option that defaults to true; loadAttributes keeps it unless the XML sets it.
      this.showContentByDefault = true;
      this.presenter = new LazyInstance<>(clz -> createAttachedPresenter(this, clz));
      this.childVisibilities = new SparseIntArray();
   }

   // Creates a presenter of the given class and attaches it to the delegate and its container.
   public static ContentViewBase createAttachedPresenter(StateDelegate delegate, Class clz) {
      // Throws UnsupportedOperationException for any class outside the four that createPresenter
      // knows. Binding happens before the presenter is returned, so callers get one already tied
      // to the container.
      ContentViewBase presenter = delegate.createPresenter(clz);
      Context context = delegate.container.getContext();
      presenter.bind(delegate, context, delegate.container);
      return presenter;
   }

   public static void saveChildVisibility$default(StateDelegate delegate, boolean force, int mask, Object unused) {
      // Bit 1 of mask means force was left at its default, which is true: mask 1 with force false
      // still takes a fresh snapshot, while mask 0 passes force through unchanged.
      delegate.saveChildVisibility((mask & 1) != 0 ? true : force);
   }

   public final void showStateView() {
      // Only a holder with no presenter yet is given ContentVisibilityState; an existing presenter
      // is left as it is.
      if (!this.presenter.isCreated()) {
         LazyInstance.setEnabled$default(this.presenter, ContentVisibilityState.class, null, 2, null);
      }
   }

   public final View getEmptyView() {
      // The empty view is the presenter's toolbar view; the error and progress views below
      // likewise come from its footer and header views.
      return this.presenter.get().getToolbarView();
   }

   public final View getErrorView() {
      return this.presenter.get().getFooterView();
   }

   public final View getProgressView() {
      return this.presenter.get().getHeaderView();
   }

   public final void showContent() {
      this.presenter.get().showHomeScreen();
   }

   public final void showLoading() {
      this.presenter.get().showPlayerScreen();
   }

   public final void showEmpty() {
      this.presenter.get().showSettingsScreen();
   }

   public final void showError() {
      this.presenter.get().showDetailScreen();
   }

   public final void switchState(boolean loaded) {
      // true shows content; false shows the loading state, never the empty or error state.
      if (loaded) {
         this.showContent();
         return;
      }
      this.showLoading();
   }

   public final StateCallback getStateCallback() {
      return null;
   }

   public final boolean isDefaultPresenter() {
      // Compares exact classes, so a subclass of ContentVisibilityState would not count; the same
      // holds for the three checks below.
      return Objects2.areEqual(this.presenter.get().getClass(), ContentVisibilityState.class);
   }

   // Remembers the visibility of the container's own children, skipping state layers and stubs.
   public final void saveChildVisibility(boolean force) {
      // Without force, an existing snapshot is kept, so a later call made while children are
      // hidden does not overwrite their earlier values with the hidden one.
      if (force || this.childVisibilities.size() == 0) {
         this.childVisibilities.clear();
         ViewGroup container = this.container;
         int childCount = container.getChildCount();

         for (int i = 0; i < childCount; ++i) {
            View child = container.getChildAt(i);
            StateLayer.Companion companion = StateLayer.companion;
            // Layers tagged by StateLayer.initLayer and ViewStubs are left out, so only the
            // container's own content is recorded.
            if (child.getTag() != StateLayer.class && !(child instanceof ViewStub)) {
               // A child added after the snapshot has no entry until the next forced save, so
               // hideChildren leaves it as it is.
               this.childVisibilities.put(child.hashCode(), child.getVisibility());
            }
         }
      }
   }

   public final void hideChildren() {
      ViewGroup container = this.container;
      int childCount = container.getChildCount();

      for (int i = 0; i < childCount; ++i) {
         View child = container.getChildAt(i);
         int hashCode = child.hashCode();
         // indexOfKey is negative for unrecorded children, which keeps state layers, stubs and
         // late additions untouched.
         if (this.childVisibilities.indexOfKey(hashCode) >= 0) {
            int hiddenVisibility = this.getHiddenVisibility();
            if (child.getVisibility() != hiddenVisibility) {
               child.setVisibility(hiddenVisibility);
            }
         }
      }
   }

   // Restores saved visibilities only for children that are still hidden by the delegate.
   public final void restoreChildVisibility() {
      if (this.childVisibilities.size() != 0) {
         int hiddenVisibility = this.getHiddenVisibility();
         ViewGroup container = this.container;
         int childCount = container.getChildCount();

         for (int i = 0; i < childCount; ++i) {
            View child = container.getChildAt(i);
            StateLayer.Companion companion = StateLayer.companion;
            if (child.getTag() != StateLayer.class && !(child instanceof ViewStub)) {
               int hashCode = child.hashCode();
               // -1 marks a missing entry, since every View visibility constant is zero or
               // positive.
               int saved = this.childVisibilities.get(hashCode, -1);
               // Only a child still at the hidden value is restored. With hideWithGone set, a
               // child saved as VISIBLE (0) and now GONE (8) goes back to 0, but one set to
               // INVISIBLE (4) elsewhere in the meantime is left alone.
               if (saved >= 0 && child.getVisibility() != saved && child.getVisibility() == hiddenVisibility
                       && child.getVisibility() != saved) {
                  child.setVisibility(saved);
               }
            }
         }
      }
   }

   public final boolean isLoadingPresenter() {
      return Objects2.areEqual(this.presenter.get().getClass(), PlayerStateView.class);
   }

   public final boolean isEmptyPresenter() {
      return Objects2.areEqual(this.presenter.get().getClass(), StatefulClickView.class);
   }

   public final boolean isErrorPresenter() {
      return Objects2.areEqual(this.presenter.get().getClass(), ErrorStateView.class);
   }

   /**
    * Only these four presenter classes can be built: content, empty, loading and error. Any other
    * class is refused.
    */
   public final ContentViewBase createPresenter(Class<? extends ContentViewBase> clz) {
      ContentViewBase result;
      if (Objects2.areEqual(clz, ContentVisibilityState.class)) {
         result = new ContentVisibilityState();
      } else if (Objects2.areEqual(clz, StatefulClickView.class)) {
         result = new StatefulClickView();
      } else if (Objects2.areEqual(clz, PlayerStateView.class)) {
         result = new PlayerStateView();
      } else {
         if (!Objects2.areEqual(clz, ErrorStateView.class)) {
            throw new UnsupportedOperationException("Clz " + clz + " is not supported");
         }

         result = new ErrorStateView();
      }

      return result;
   }

   /**
    * View.GONE frees the child's layout space. View.INVISIBLE keeps it.
    */
   public final int getHiddenVisibility() {
      // hideWithGone starts false, so without the XML attribute or setHideWithGone children are
      // made INVISIBLE.
      if (this.hideWithGone) {
         return View.GONE;
      }
      return View.INVISIBLE;
   }

   public final void notifyRefresh(StateKind event) {
      Function1<? super StateKind, Boolean> stateFilter = this.stateFilter;
      // The filter acts as a veto: refresh runs when there is no filter or the filter returns
      // false for the event, and a true result suppresses it. A null refreshHandler makes the call
      // do nothing.
      if (stateFilter == null || !stateFilter.invoke(event).booleanValue()) {
         Refreshable refreshHandler = this.refreshHandler;
         if (refreshHandler != null) {
            refreshHandler.refresh();
         }
      }
   }

   public final boolean getRefreshable() {
      return this.refreshable;
   }

   public final boolean isShowContentByDefault() {
      return this.showContentByDefault;
   }

   public final boolean isContentShown() {
      return this.contentShown;
   }

   public final boolean isFadeEnabled() {
      return this.fadeEnabled;
   }

   public final void setRefreshable(boolean refreshable) {
      this.refreshable = refreshable;
   }

   public final void setStateFilter(Function1<? super StateKind, Boolean> stateFilter) {
      this.stateFilter = stateFilter;
   }

   public final Function1<StateKind, Boolean> getStateFilter() {
      return (Function1<StateKind, Boolean>) this.stateFilter;
   }

   public final boolean isAnimationEnabled() {
      return this.animationEnabled;
   }

   public final ViewGroup getContainer() {
      return this.container;
   }

   public final void setLayoutRes(int layoutRes) {
      this.layoutRes = layoutRes;
   }

   public final int getLayoutRes() {
      return this.layoutRes;
   }

   public final int getNoNetworkLayoutId() {
      return this.noNetworkLayoutId;
   }

   public final int getErrorLayoutId() {
      return this.errorLayoutId;
   }

   public final int getEmptyLayoutId() {
      return this.emptyLayoutId;
   }

   public final int getTimeoutLayoutId() {
      return this.timeoutLayoutId;
   }

   public final int getRetryLayoutId() {
      return this.retryLayoutId;
   }

   public final int getLoadingLayoutId() {
      return this.loadingLayoutId;
   }

   public final void setHideWithGone(boolean hideWithGone) {
      this.hideWithGone = hideWithGone;
   }

   public final boolean isWrapContent() {
      return this.wrapContent;
   }

   public final StateDelegate loadAttributes(Context context, AttributeSet attrs) {
      int[] resIds = ResourceIds.RES_IDS;
      // Zero for both the default style attribute and the default style resource means only the
      // given attrs and the theme supply values.
      TypedArray array = context.obtainStyledAttributes(attrs, resIds, 0, 0);
      // Every read falls back to the field's current value, so attributes absent from the XML keep
      // the constructor defaults: false for flags, 0 for layouts, and true for
      // showContentByDefault.
      this.fadeEnabled = array.getBoolean(ResourceIds.FADE_ENABLED, this.fadeEnabled);
      this.hideWithGone = array.getBoolean(ResourceIds.HIDE_WITH_GONE, this.hideWithGone);
      this.refreshable = array.getBoolean(ResourceIds.REFRESHABLE, this.refreshable);
      this.animationEnabled = array.getBoolean(ResourceIds.ANIMATION_ENABLED, this.animationEnabled);
      this.wrapContent = array.getBoolean(ResourceIds.WRAP_CONTENT, this.wrapContent);
      this.loadingLayoutId = array.getResourceId(ResourceIds.LOADING_LAYOUT, this.loadingLayoutId);
      this.errorLayoutId = array.getResourceId(ResourceIds.ERROR_LAYOUT, this.errorLayoutId);
      this.emptyLayoutId = array.getResourceId(ResourceIds.EMPTY_LAYOUT, this.emptyLayoutId);
      this.layoutRes = array.getResourceId(ResourceIds.LAYOUT_RES, this.layoutRes);
      this.retryLayoutId = array.getResourceId(ResourceIds.RETRY_LAYOUT, this.retryLayoutId);
      this.showContentByDefault = array.getBoolean(ResourceIds.SHOW_CONTENT_BY_DEFAULT, this.showContentByDefault);
      this.noNetworkLayoutId = array.getResourceId(ResourceIds.NO_NETWORK_LAYOUT, this.noNetworkLayoutId);
      this.timeoutLayoutId = array.getResourceId(ResourceIds.TIMEOUT_LAYOUT, this.timeoutLayoutId);
      this.contentShown = array.getBoolean(ResourceIds.CONTENT_SHOWN, this.contentShown);
      // recycle comes after all reads, since the TypedArray must not be used once recycled.
      array.recycle();
      // Returning this lets Factory.create chain construction and attribute loading in one
      // expression.
      return this;
   }

   public static final class Factory {
      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      public final StateDelegate create(StateViewMixin owner, ViewGroup container, Context context, AttributeSet attrs) {
         return new StateDelegate(owner, container).loadAttributes(context, attrs);
      }

      public Factory() {
      }
   }
}
