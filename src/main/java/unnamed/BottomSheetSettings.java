package unnamed;

import android.view.Gravity;

import kotlin.Unit;

public final class BottomSheetSettings extends ViewOwnedComponent {
   public static Unit dismissOwner(BottomSheetSettings settings) {
      settings.getOwner().dismiss();
      return Unit.INSTANCE;
   }

   @Override
   public void onDetached() {
      super.onDetached();
      // Dismissing the sheet dismisses the owner as well.
      this.getOwner().getSheet().setOnHideListener(() -> {
         return dismissOwner(this);
      });
      // style6 is in effect while state and max height change. style4 is set only after both.
      this.getOwner().getStyle().setAnimStyle(StyleIds3.style6);
      if (this.getOwner().isDismissing()) {
         this.getOwner().getStyle().setWidth(-1);
      } else {
         this.getOwner().getStyle().setWidth(-3);
      }

      Float padding = this.getOwner().getSheetConfig().getPortraitHeightPct();
      // The portrait height share is taken of the screen height. Without one the height is -1
      // (match parent).
      int height = padding != null ? (int)(AppInfoUtils.getScreenHeight(core.kit.CoreApp.Companion.getInstance()) * padding) : -1;
      this.getOwner().getStyle().setHeight(height);
      this.getOwner().getStyle().setAnimStyle(StyleIds3.style4);
      this.getOwner().getStyle().setGravity(Gravity.BOTTOM);
   }

   /**
    * Dismiss first hides the sheet; once it is hidden, the hide listener dismisses again and the
    * owner closes.
    */
   @Override
   public boolean isInterceptingTouch() {
      return this.getOwner().getSheet().hideSheet();
   }

   /**
    * super.isHidden() is consulted only when hideSheet() returns false.
    */
   @Override
   public boolean isHidden() {
      return this.getOwner().getSheet().hideSheet() || super.isHidden();
   }
}
