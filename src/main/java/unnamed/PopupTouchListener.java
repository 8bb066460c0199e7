/*
 * Lets a touch that starts on an anchor view carry on into a popup's list. While not forwarding,
 * onTouch passes events to handleTouchEvent, which at ACTION_DOWN posts two delayed callbacks: one
 * stops the parent intercepting after the tap timeout, the other may start forwarding after the
 * long-press delay. A move outside the slop-widened bounds, or that long press, starts forwarding
 * if onForwardingStarted agrees, and the anchor gets a cancel event. Later events go, remapped
 * through screen coordinates, to the popup's list until it stops handling them, and
 * onForwardingStopped is then called.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public abstract class PopupTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
   public final View view;
   public final int tapTimeout;
   public final int longPressTimeout;
   public final float touchSlop;
   /**
    * Pointer id captured at ACTION_DOWN, used to find that finger in later moves and passed to the
    * list; -1 after detach.
    */
   public int activePointerId;
   public boolean forwarding;
   public Runnable pendingLongPressRunnable;
   public Runnable pendingDisallowRunnable;
   /**
    * Reused buffer for getLocationOnScreen, so remapping an event allocates no array.
    */
   public final int[] location;

   public PopupTouchListener(View view) {
      this.view = view;
      view.setLongClickable(true);
      view.addOnAttachStateChangeListener(this);
      this.touchSlop = (float)ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
      int tapTimeout = ViewConfiguration.getTapTimeout();
      this.tapTimeout = tapTimeout;
      // The delay is the mean of the system tap and long-press timeouts, e.g. 100 and 400 ms give
      // 250 ms.
      this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
      this.location = new int[2];
   }

   public abstract ListPopup getPopup();

   public abstract boolean onForwardingStarted();

   public boolean onForwardingStopped() {
      ListPopup popup = this.getPopup();
      if (popup != null && popup.isShowing()) {
         popup.dismiss();
      }

      return true;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      boolean wasForwarding = this.forwarding;
      boolean forwarding;
      if (wasForwarding) {
         // The default onForwardingStopped returns true, so forwarding ends as soon as the list
         // declines an event; a subclass returning false keeps it on.
         forwarding = this.forwardEventToPopup(event) || !this.onForwardingStopped();
      } else {
         // onForwardingStarted runs only once handleTouchEvent reports the drag has left the view.
         forwarding = this.handleTouchEvent(event) && this.onForwardingStarted();
         if (forwarding) {
            // Cancel the touch on the anchor view once forwarding begins.
            long now = SystemClock.uptimeMillis();
            MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
            this.view.onTouchEvent(cancelEvent);
            cancelEvent.recycle();
         }
      }

      this.forwarding = forwarding;
      // The event that ends forwarding is still reported as consumed.
      return forwarding || wasForwarding;
   }

   @Override
   public void onViewAttachedToWindow(View v) {
   }

   @Override
   public void onViewDetachedFromWindow(View v) {
      // A detached view receives no more events for this gesture, so its state is reset here.
      this.forwarding = false;
      this.activePointerId = -1;
      Runnable runnable = this.pendingDisallowRunnable;
      if (runnable != null) {
         this.view.removeCallbacks(runnable);
      }

   }

   // Returns true when a drag leaves the view and forwarding should start.
   public final boolean handleTouchEvent(MotionEvent event) {
      View source = this.view;
      if (!source.isEnabled()) {
         return false;
      } else {
         int action = event.getActionMasked();
         if (action == 0) {
            this.activePointerId = event.getPointerId(0);
            // Callbacks are created once and reused; cancelPendingRunnables removes both on up,
            // cancel or a drag out of the view.
            if (this.pendingDisallowRunnable == null) {
               this.pendingDisallowRunnable = new PopupTouchListener.DisallowInterceptRunnable();
            }

            source.postDelayed(this.pendingDisallowRunnable, (long)this.tapTimeout);
            if (this.pendingLongPressRunnable == null) {
               this.pendingLongPressRunnable = new PopupTouchListener.LongPressRunnable();
            }

            source.postDelayed(this.pendingLongPressRunnable, (long)this.longPressTimeout);
            return false;
         } else if (action == 2) {
            // A negative index means the tracked pointer is not in this event, which is then
            // ignored.
            int pointerIndex = event.findPointerIndex(this.activePointerId);
            if (pointerIndex >= 0 && !isInsideView(source, event.getX(pointerIndex), event.getY(pointerIndex), this.touchSlop)) {
               this.cancelPendingRunnables();
               // Keeps the parent from intercepting the rest of the gesture once forwarding
               // begins.
               source.getParent().requestDisallowInterceptTouchEvent(true);
               return true;
            }

            return false;
         } else {
            if (action == 1 || action == 3) {
               this.cancelPendingRunnables();
            }

            return false;
         }
      }
   }

   public final boolean forwardEventToPopup(MotionEvent event) {
      View source = this.view;
      ListPopup popup = this.getPopup();
      if (popup != null && popup.isShowing()) {
         PopupListView listView = (PopupListView)popup.getListView();
         if (listView != null && listView.isShown()) {
            // A history-free copy is remapped and recycled, leaving the caller's event untouched.
            // E.g. a touch at (10, 20) on an anchor at screen (40, 300) becomes (50, 320) on
            // screen and (10, -180) for a list at (40, 500).
            MotionEvent forwarded = MotionEvent.obtainNoHistory(event);
            this.offsetEventToScreen(source, forwarded);
            this.offsetEventToView(listView, forwarded);
            boolean handled = listView.onForwardedEvent(forwarded, this.activePointerId);
            forwarded.recycle();
            int action = event.getActionMasked();
            // Up or cancel ends forwarding even when the list handled the event.
            return handled && action != 1 && action != 3;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public final boolean offsetEventToView(View target, MotionEvent event) {
      target.getLocationOnScreen(this.location);
      int dx = -this.location[0];
      int dy = -this.location[1];
      event.offsetLocation((float)dx, (float)dy);
      return true;
   }

   public final boolean offsetEventToScreen(View target, MotionEvent event) {
      target.getLocationOnScreen(this.location);
      int dx = this.location[0];
      int dy = this.location[1];
      event.offsetLocation((float)dx, (float)dy);
      return true;
   }

   public final void cancelPendingRunnables() {
      Runnable runnable = this.pendingLongPressRunnable;
      if (runnable != null) {
         this.view.removeCallbacks(runnable);
      }

      runnable = this.pendingDisallowRunnable;
      if (runnable != null) {
         this.view.removeCallbacks(runnable);
      }

   }

   // Whether the point lies within the view's bounds widened by the slop.
   public static boolean isInsideView(View view, float x, float y, float slop) {
      boolean inside = true;
      byte withinBounds;
      // For a view 100 px wide and slop 8, x from -8 up to but not including 108 counts as inside.
      if (x >= -slop && y >= -slop && x < (float)(view.getRight() - view.getLeft()) + slop && y < (float)(view.getBottom() - view.getTop()) + slop) {
         withinBounds = 1;
      } else {
         withinBounds = 0;
      }

      if (withinBounds == 0) {
         inside = false;
      }

      return inside;
   }

   public void onLongPress() {
      this.cancelPendingRunnables();
      View source = this.view;
      if (source.isEnabled() && !source.isLongClickable() && this.onForwardingStarted()) {
         source.getParent().requestDisallowInterceptTouchEvent(true);
         long now = SystemClock.uptimeMillis();
         // The cancel makes the anchor drop the press it was tracking, since the popup now takes
         // the gesture.
         MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
         source.onTouchEvent(cancelEvent);
         cancelEvent.recycle();
         this.forwarding = true;
      }

   }

   public class LongPressRunnable implements Runnable {
      @Override
      public void run() {
         PopupTouchListener.this.onLongPress();
      }
   }

   public class DisallowInterceptRunnable implements Runnable {
      @Override
      public void run() {
         ViewParent parent = PopupTouchListener.this.view.getParent();
         if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
         }

      }
   }
}
