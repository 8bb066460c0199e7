/*
 * Handles the phase where a navigation panel animates open or closed and then hands off to a
 * settled screen. onResult records the requested direction, and refreshIfChanged starts a scroll
 * from the current offset to the target. dispatchAction then notifies the listener. onLeaveScreen
 * steps the scroll while it runs and afterwards navigates to OpenedScreen or ContentPageFragment.
 */
package unnamed;

import androidx.core.view.ViewCompat;

public final class SheetVisibilityState extends BaseNavigatorFragment {
   public boolean open;
   public final DrawerState state3;

   public SheetVisibilityState() {
      super();
      this.state3 = DrawerState.SETTLING;
   }

   public final boolean refreshIfChanged() {
      int target;
      // Open targets the first child's width and closed targets offset 0. With width 300 and
      // offset 120, opening animates from 120 to 300, while an offset already at 300 returns
      // false.
      if (this.open) {
         target = this.getNavigator().getFirstChildWidth();
      } else {
         target = 0;
      }

      int current = this.getNavigator().getScrollOffset();
      if (current == target) {
         return false;
      } else {
         this.getNavigator().startAnimation(current, target);
         ViewCompat.postInvalidateOnAnimation(this.getNavigator().getNavigationLayout());
         return true;
      }
   }

   public final Class<? extends BaseNavigatorFragment> getSettledClass() {
      return this.open ? OpenedScreen.class : ContentPageFragment.class;
   }

   public final void dispatchAction() {
      if (this.open) {
         Callback callback = this.getNavigator().getListener();
         if (callback != null) {
            callback.onStopped2();
         }
      } else {
         Callback callback = this.getNavigator().getListener();
         if (callback != null) {
            callback.onReset();
         }
      }

   }

   @Override
   public void onEnterScreen() {
      this.getNavigator().applyCurrentOffset();
   }

   @Override
   public void onLeaveScreen() {
      if (this.tryOpen()) {
         ViewCompat.postInvalidateOnAnimation(this.getNavigator().getNavigationLayout());
         return;
      }
      Router.navigateDefault(this, this.getSettledClass(), null, false, 6, null);
   }

   @Override
   public void onExit() {
      super.onExit();
      this.getNavigator().abortScroll();
   }

   @Override
   public void navigateOpen(boolean isBack) {
      // An open request is ignored when the panel is already headed open.
      if (!this.open) {
         super.navigateOpen(isBack);
      }
   }

   @Override
   public void navigateBack(boolean isOpened) {
      // A back request only passes through while the panel is headed open.
      if (this.open) {
         super.navigateBack(isOpened);
      }
   }

   @Override
   public DrawerState createRouter() {
      return this.state3;
   }

   /**
    * While the panel's scroll still runs, moves the panel to its next position.
    */
   public final boolean tryOpen() {
      if (!this.getNavigator().computeScroll()) {
         return false;
      } else {
         this.getNavigator().setOffset(this.getNavigator().getCurrentScrollX());
         return true;
      }
   }

   @Override
   public void onResult(Object event) {
      // Identity comparison; any event other than Command.OPEN counts as closed.
      this.open = event == Command.OPEN;
      // If an animation starts, the listener is notified and the screen change waits for
      // onLeaveScreen; if the offset is already at the target, the settled screen is entered at
      // once.
      if (this.refreshIfChanged()) {
         this.dispatchAction();
      } else {
         Router.navigateDefault(this, this.getSettledClass(), null, false, 6, null);
      }

   }

   /**
    * Where the panel settles to.
    */
   public enum Command {
      OPEN,
      CLOSE
   }
}
