package unnamed;

import android.widget.PopupWindow;

/**
 * A back-key part that dismisses a popup window: the first back press while the window shows
 * closes it and is used up; once the window is gone, presses go on to the next part.
 */
public final class DismissWindowTask implements KeyDispatcher.BackListener {
   private final PopupWindow window;

   public DismissWindowTask(PopupWindow window) {
      this.window = window;
   }

   @Override
   public boolean onBackPressed() {
      if (!this.window.isShowing()) {
         return false;
      }

      this.window.dismiss();
      return true;
   }
}
