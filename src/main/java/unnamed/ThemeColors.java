/*
 * Reads colors from the current theme. getColorStateList and resolveColor look up one attribute
 * through TintTypedArray, reusing a shared one-slot attribute array and recycling the typed array
 * in a finally block. getThemeColor returns the disabled color of a stateful list, or otherwise
 * the attribute's plain color with its alpha scaled by the theme's disabled alpha. getTypedValue
 * keeps one TypedValue per thread for such lookups.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import androidx.appcompat.widget.TintTypedArray;

public class ThemeColors {
   public static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();
   public static final int[] STATE_NOT_ENABLED;
   public static final int[] STATE_FOCUSED;
   public static final int[] STATE_ACTIVATED;
   public static final int[] STATE_PRESSED;
   public static final int[] STATE_CHECKED;
   public static final int[] STATE_SELECTED;
   public static final int[] STATE_NOT_PRESSED_NOT_FOCUSED;
   public static final int[] EMPTY_STATE_SET;
   public static final int[] TEMP_STATE_ARRAY;

   static {
      STATE_NOT_ENABLED = new int[]{-16842910};
      STATE_FOCUSED = new int[]{16842908};
      STATE_ACTIVATED = new int[]{16843518};
      STATE_PRESSED = new int[]{16842919};
      STATE_CHECKED = new int[]{16842912};
      STATE_SELECTED = new int[]{16842913};
      STATE_NOT_PRESSED_NOT_FOCUSED = new int[]{-16842919, -16842908};
      EMPTY_STATE_SET = new int[0];
      TEMP_STATE_ARRAY = new int[1];
   }

   public static ColorStateList getColorStateList(Context context, int attr) {
      // Reuses one static array instead of allocating per call; its single slot is set to the
      // requested attribute.
      int[] attrs = TEMP_STATE_ARRAY;
      attrs[0] = attr;
      TintTypedArray styledAttributes = TintTypedArray.obtainStyledAttributes(context, null, attrs);

      ColorStateList colors;
      try {
         colors = styledAttributes.getColorStateList(0);
      } finally {
         // Recycling in finally releases the typed array even when the read throws.
         styledAttributes.recycle();
      }

      return colors;
   }

   public static int getThemeColor(Context context, int attr) {
      ColorStateList colors = getColorStateList(context, attr);
      // A stateful list can supply its own disabled color; its default color is used when no entry
      // matches that state.
      if (colors != null && colors.isStateful()) {
         return colors.getColorForState(STATE_NOT_ENABLED, colors.getDefaultColor());
      } else {
         // Reuses this thread's TypedValue instead of allocating one per lookup.
         TypedValue value = getTypedValue();
         // android.R.attr.disabledAlpha
         context.getTheme().resolveAttribute(16842803, value, true);
         return getThemeColorWithAlpha(context, attr, value.getFloat());
      }
   }

   public static int getThemeColorWithAlpha(Context context, int attr, float alphaFactor) {
      int color = resolveColor(context, attr);
      int alpha = Color.alpha(color);
      // Example: a color with alpha 255 and a factor of 0.38 passes Math.round(96.9) = 97 as the
      // new alpha.
      return ColorUtils2.withAlpha(color, Math.round(alpha * alphaFactor));
   }

   public static TypedValue getTypedValue() {
      ThreadLocal<TypedValue> holder = TYPED_VALUE;
      TypedValue value;
      // Created lazily the first time each thread asks, then returned on later calls from that
      // thread.
      if (holder.get() == null) {
         value = new TypedValue();
         holder.set(value);
      } else {
         value = holder.get();
      }

      return value;
   }

   public static void ensureViewAttributes(View view, Context context) {
      TypedArray array = context.obtainStyledAttributes(StyleableIds.THEME_ATTRS);

      try {
         if (!array.hasValue(StyleableIds.THEME_REQUIRED_ATTR)) {
            view.getClass().toString();
         }
      } finally {
         array.recycle();
      }
   }

   public static int resolveColor(Context context, int attr) {
      int[] attrs = TEMP_STATE_ARRAY;
      attrs[0] = attr;
      TintTypedArray styledAttributes = TintTypedArray.obtainStyledAttributes(context, null, attrs);

      int color;
      try {
         // Falls back to 0, fully transparent, when the attribute has no color.
         color = styledAttributes.getColor(0, 0);
      } finally {
         styledAttributes.recycle();
      }

      return color;
   }
}
