package unnamed;

import kotlin.Unit;

public final class BottomSheetSettings extends BottomSheetBaseState {
   public static Unit onDetached$lambda$0(BottomSheetSettings this$0) {
      this$0.getOwner().dismiss();
      return Unit.INSTANCE;
   }

   @Override
   public void onDetached() {
      super.onDetached();
      // Dismissing the sheet dismisses the owner as well.
      this.getOwner().getSheet().setOnDismiss(() -> {
         return onDetached$lambda$0(this);
      });
      // style6 is in effect while state and max height change. style4 is set only after both.
      this.getOwner().getBehavior().setAnimationStyle(Easing.style6);
      if (this.getOwner().isExpandedMode()) {
         this.getOwner().getBehavior().setState(-1);
      } else {
         this.getOwner().getBehavior().setState(-3);
      }

      Float padding = this.getOwner().getPadding().getPadding();
      // Padding is scaled by density, so 100 at density 2.0 gives 200. Without padding the max
      // height is -1.
      int height = padding != null ? (int)(AppSettings.companion.getDisplay().getDensity() * padding) : -1;
      this.getOwner().getBehavior().setMaxHeight(height);
      this.getOwner().getBehavior().setAnimationStyle(Easing.style4);
      this.getOwner().getBehavior().setPeekHeight(80);
   }

   /**
    * setDraggable() is called for its effect. The result is discarded here and true is returned
    * regardless.
    */
   @Override
   public boolean isInterceptingTouch() {
      this.getOwner().getSheet().setDraggable();
      return true;
   }

   /**
    * super.isHidden() is consulted only when setDraggable() returns false.
    */
   @Override
   public boolean isHidden() {
      return this.getOwner().getSheet().setDraggable() || super.isHidden();
   }
}
