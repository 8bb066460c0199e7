/*
 * Describes a row view whose implementers supply the root, indexed child lookup and a shared
 * helper, while default methods style and query the children. set colors text views 1 to 3 from
 * the cell's theme color attributes and then applies its background. setOpenedDrawable shows or
 * removes a leading badge on text view 1, and uses the helper's enabled flag to skip calls that
 * would change nothing. Factory creates a ListItemView and styles it right away.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public interface RowView {
   RowView.Factory FACTORY = RowView.Factory.INSTANCE;

   View getRoot();

   View findViewById2(int index);

   ItemViewHelper getCommon();

   // Text colors come from theme attributes; a missing one is reported and stops the styling.
   default void set(ItemStyle cell) {
      View root = this.getRoot();
      Context context = root.getContext();
      TextView first = this.getTextViewAt(1);
      int firstColorAttr = cell.getFirstTextColor();
      Number color = IconResolver.resolveColor(context, firstColorAttr);
      if (color != null) {
         first.setTextColor(color.intValue());
      } else {
         // An attribute that does not resolve is reported with the context description and the
         // attribute in hex. The early return leaves later text views with their old colors and
         // skips the background.
         ErrorReporter2.INSTANCE.report(new Resources.NotFoundException(ReflectUtils.describeObject(context) + ": 0x" + Integer.toHexString(firstColorAttr)), null);
         return;
      }

      TextView second = this.getTextViewAt(2);
      int secondColorAttr = cell.getSecondTextColor();
      color = IconResolver.resolveColor(context, secondColorAttr);
      if (color != null) {
         second.setTextColor(color.intValue());
      } else {
         ErrorReporter2.INSTANCE.report(new Resources.NotFoundException(ReflectUtils.describeObject(context) + ": 0x" + Integer.toHexString(secondColorAttr)), null);
         return;
      }

      TextView third = this.getTextViewAt(3);
      int thirdColorAttr = cell.getThirdTextColor();
      color = IconResolver.resolveColor(context, thirdColorAttr);
      if (color != null) {
         third.setTextColor(color.intValue());
      } else {
         ErrorReporter2.INSTANCE.report(new Resources.NotFoundException(ReflectUtils.describeObject(context) + ": 0x" + Integer.toHexString(thirdColorAttr)), null);
         return;
      }

      // The background is set only after all three colors have resolved.
      root.setBackgroundResource(cell.backgroundRes());
   }

   default void setOpenedDrawable(boolean value) {
      // The helper's enabled flag records whether the badge is shown. An equal value means there
      // is nothing to do.
      if (this.getCommon().isEnabled() != value) {
         TextView textView = this.getTextViewAt(1);
         if (textView != null) {
            if (!value) {
               textView.setCompoundDrawablesRelative(null, null, null, null);
               this.getCommon().setEnabled(false);
            } else {
               // 4dp, rounded to whole pixels
               textView.setCompoundDrawablePadding((int) (4.0F * ScreenMetrics.Companion.current().density() + 0.5F));
               textView.setCompoundDrawablesRelative(this.getCommon().getBadge(), null, null, null);
               this.getCommon().setEnabled(true);
            }
         } else {
            // A missing text view at index 1 fails here, and the enabled flag is left unchanged.
            Errors3.fail("Required value was null.");
         }
      }
   }

   default ImageView getImageViewAt(int idx) {
      return (ImageView) this.findViewById2(idx);
   }

   default TextView getTextViewAt(int idx) {
      return (TextView) this.findViewById2(idx);
   }

   /**
    * Boxes the child's View visibility constant, such as VISIBLE or GONE.
    */
   default Integer getVisibilityAt(int idx) {
      return this.findViewById2(idx).getVisibility();
   }

   final class Factory {
      public static final Factory INSTANCE = new Factory();

      /**
       * Only context is used to create the view, which is styled with item before it is returned.
       */
      public final RowView create(Context context, LayoutInflater inflater, ViewGroup parent, ItemStyle item) {
         ListItemView view = new ListItemView(context);
         view.set(item);
         return view;
      }
   }
}
