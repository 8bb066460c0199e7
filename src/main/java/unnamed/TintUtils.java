/*
 * View helpers: an email format check, applying a tint list to a drawable either now or via the
 * view's message queue, and copying an integer array resource into a list of boxed values.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class TintUtils {
   /**
    * CASE_INSENSITIVE, so lowercase addresses match. The last label must be 2 to 6
    * letters.
    */
   public static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

   public static boolean isValidEmail(String text) {
      // With ^ and $ anchors, find succeeds only when the whole text matches. A null text throws.
      return EMAIL_PATTERN.matcher(text).find();
   }

   public static void setTintWithPost(View view, Drawable drawable, ColorStateList tint, boolean post) {
      // Both the view and the drawable must be non-null even on the direct path; otherwise nothing
      // happens.
      if (view != null && drawable != null) {
         if (post) {
            // Posting delays the tint until the view's queue runs the task, and the lambda keeps
            // the drawable and tint until then.
            view.post(() -> {
               drawable.setTintList(tint);
            });
         } else {
            drawable.setTintList(tint);
         }
      }

   }

   public static void setTint(View view, Drawable drawable, ColorStateList tint) {
      setTintWithPost(view, drawable, tint, false);
   }

   public static List<Integer> toIntList(int resId) {
      // A null array gives an empty list instead of failing.
      int[] values = AppContext2.getInstance().getIntArray(resId);
      int length;
      if (values != null) {
         length = values.length;
      } else {
         length = 0;
      }

      List<Integer> list = new ArrayList<>(length);

      for(int i = 0; i < length; ++i) {
         list.add(values[i]);
      }

      return list;
   }
}
