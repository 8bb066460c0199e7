/*
 * Measures keyboard height with a popup window that resizes with input. The popup has zero width
 * and full height, and its content view reports each layout back to this class. When a layout has
 * positive height, the listener receives the view's screen Y and that height. show only works once
 * the activity content view is attached. dismissSafely clears the listener before closing the
 * popup.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PopupKeyboardWindow extends PopupWindow implements LayoutNotifyView.OnLayoutListener {
   public static final Companion COMPANION = new Companion(null);
   public final boolean keyboardOverlay;
   public final LayoutNotifyView layoutView;
   public final ViewGroup anchor;
   public final int[] anchorLocation;
   public HeightListener listener;

   public PopupKeyboardWindow(Activity context, boolean isEnabled) {
      super(context);
      this.keyboardOverlay = isEnabled;
      this.layoutView = new LayoutNotifyView(context, null, 0, 6, null);
      this.anchor = ServerUtils.findContentView(context);
      this.layoutView.setOnLayoutListener(this);
      this.setContentView(this.layoutView);
      // ADJUST_RESIZE shrinks the popup when the keyboard opens, which triggers the layout
      // callback that reports the new height.
      this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
      this.setInputMethodMode(INPUT_METHOD_NEEDED);
      // Zero width takes no horizontal space, while full height lets the popup's height follow the
      // resize.
      this.setWidth(0);
      this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
      // Buffer reused by getAnchorY for getLocationOnScreen, so each layout avoids allocating a
      // new array.
      this.anchorLocation = new int[]{0, 0};
   }

   public final void setListener(HeightListener listener) {
      this.listener = listener;
   }

   public final boolean show() {
      // Showing needs a window token, so nothing is tried before the anchor is attached. A popup
      // that is already showing is left as it is.
      if (!this.isShowing() && this.anchor.getWindowToken() != null) {
         // Sets a background when it is missing or is not a ColorDrawable. Color 0 is fully
         // transparent.
         if (!(this.getBackground() instanceof ColorDrawable)) {
            this.setBackgroundDrawable(new ColorDrawable(0));
         }

         try {
            this.showAtLocation(this.anchor, 0, 0, 0);
         } catch (Exception e) {
            AppSettings2.INSTANCE.getLogger().error(e, "Failed to show PopupWindow to detect keyboard height");
         }
      }

      return this.isShowing();
   }

   @Override
   public void onLayoutChanged(boolean changed, int l, int t, int r, int b) {
      // For example, t=0 and b=1200 give a height of 1200. A zero or negative height is never
      // reported.
      int height = b - t;
      if (height > 0) {
         int anchorY = this.getAnchorY();
         // The listener is read once into a local, so the null check and the call use the same
         // reference.
         HeightListener currentListener = this.listener;
         if (currentListener != null) {
            currentListener.onHeightChanged(anchorY, height);
         }
      }

   }

   public final void dismissSafely() {
      // Cleared first so no height callback reaches the old listener once dismissal starts.
      // Exceptions from dismiss are swallowed.
      this.listener = null;
      try {
         this.dismiss();
      } catch (Exception e) {
      }

   }

   /**
    * Index 1 of the location array is the screen Y of the content view's top edge.
    */
   public final int getAnchorY() {
      this.layoutView.getLocationOnScreen(this.anchorLocation);
      return this.anchorLocation[1];
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public interface HeightListener {
      void onHeightChanged(int anchorY, int height);
   }
}
