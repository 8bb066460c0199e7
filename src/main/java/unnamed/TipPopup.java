/*
 * Popup whose content is one text view, built on first use with padding scaled by screen density;
 * showAtAnchor makes sure that view exists before the base class shows the popup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import core.kit.CoreApp;

public class TipPopup extends PopupWindowBase {
   public TextView textView;

   /**
    * Mask bit 1 replaces the given context with CoreApp's context, so mask 1 ignores the argument;
    * a non-null marker goes to Assertions2.fail, and null is returned.
    */
   public static TextView getTextView$default(TipPopup popup, Context context, int mask, Object marker) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            context = CoreApp.Companion.getContext();
         }

         return popup.getTextView(context);
      } else {
         Assertions2.fail("Super calls with default arguments not supported in this target, function: getTextView");
         return null;
      }
   }

   // Lazily creates the text view that serves as the popup's content
   public final TextView getTextView(Context context) {
      if (this.textView == null) {
         this.textView = new AppCompatTextView(context);
         this.textView.setTextColor(-16777216);
         // Scales 8 by density and rounds: density 2.0 gives 16.5, which the cast makes 16, so the
         // sides get 16 and top and bottom get 8.
         int padding = (int)(8.0F * DisplayProperties.Companion.getOrCreate().getDensity() + 0.5F);
         int halfPadding = padding / 2;
         this.textView.setPadding(padding, halfPadding, padding, halfPadding);
         this.setContentView(this.textView);
         this.getPopupContainer().setClipped(true);
         this.setFocusable(false);
      }

      return this.textView;
   }

   @Override
   public void showAtAnchor(View anchor) {
      // Builds the text view with the app context if it is missing, so a popup shown without an
      // earlier getTextView call still has content.
      getTextView$default(this, null, 1, null);
      super.showAtAnchor(anchor);
   }

   public TipPopup() {
      this.setFocusable(true);
      this.setOutsideTouchable(true);
   }
}
