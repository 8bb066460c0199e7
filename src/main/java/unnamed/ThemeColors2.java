/*
 * Static helpers that turn theme attributes into colors and blend colors. Most resolution goes
 * through resolveTypedValue, which either loads a color resource or uses the raw attribute data.
 * Variants differ when the attribute is missing: those using resolveTypedValueOrThrow fail,
 * resolveColorOrNull returns null and resolveColorOrDefault substitutes the default.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public class ThemeColors2 {
   public static boolean isLight(int color) {
      // Color 0 is treated as not light before luminance is checked; otherwise the luminance must
      // exceed 0.5.
      return color != 0 && ColorUtils2.getLuminance(color) > 0.5D;
   }

   public static int resolveColor(View view, int attr) {
      Context context = view.getContext();
      TypedValue value = com.google.android.material.resources.MaterialAttributes.resolveTypedValueOrThrow(view, attr);
      return resolveTypedValue(context, value);
   }

   public static int blend(int color, int backgroundColor) {
      int background = backgroundColor;
      int foreground = color;
      // Passes background first and color second to ColorUtils2.compositeOver.
      return ColorUtils2.compositeOver(background, foreground);
   }

   public static int blendWithAlpha(int color, int backgroundColor, float backgroundAlpha) {
      // Scales the background's own alpha by backgroundAlpha and rounds: alpha 200 with 0.5 gives
      // 100 before blending.
      return blend(color, ColorUtils2.withAlpha(backgroundColor, Math.round((float)Color.alpha(backgroundColor) * backgroundAlpha)));
   }

   public static int blendViews(View view, int color, int backgroundColor, float backgroundAlpha) {
      int resolvedColor = resolveColor(view, color);
      int resolvedBackground = resolveColor(view, backgroundColor);
      return blendWithAlpha(resolvedColor, resolvedBackground, backgroundAlpha);
   }

   public static int resolveColorOr(View view, int attr, int defaultValue) {
      Context context = view.getContext();
      return resolveColorOrDefault(context, attr, defaultValue);
   }

   public static int resolveTypedValue(Context context, TypedValue value) {
      int resourceId;
      // A nonzero resourceId points at a color resource to load; otherwise data holds the color
      // value itself.
      if (value.resourceId != 0) {
         resourceId = value.resourceId;
         return androidx.core.content.ContextCompat.getColor(context, resourceId);
      } else {
         resourceId = value.data;
         return resourceId;
      }
   }

   public static int withAlpha(int color, int alpha) {
      int colorAlpha = Color.alpha(color);
      // Multiplies the requested alpha by the color's alpha on a 0 to 255 scale: 128 with a color
      // alpha of 128 gives 16384 / 255, truncated to 64.
      int scaledAlpha = alpha * colorAlpha / 255;
      return ColorUtils2.withAlpha(color, scaledAlpha);
   }

   public static Integer resolveColorOrNull(Context context, int attr) {
      TypedValue value = com.google.android.material.resources.MaterialAttributes.resolve(context, attr);
      return value != null ? resolveTypedValue(context, value) : null;
   }

   public static int resolveColorOrDefault(Context context, int attr, int defaultValue) {
      Integer color = resolveColorOrNull(context, attr);
      int result;
      if (color != null) {
         result = color;
         return result;
      } else {
         result = defaultValue;
         return result;
      }
   }

   public static ColorStateList resolveColorStateList(Context context, int attr) {
      TypedValue value = com.google.android.material.resources.MaterialAttributes.resolve(context, attr);
      if (value == null) {
         return null;
      } else if (value.resourceId != 0) {
         int resourceId = value.resourceId;
         return androidx.core.content.ContextCompat.getColorStateList(context, resourceId);
      } else {
         // A literal color of 0 yields null here rather than a transparent state list.
         return value.data != 0 ? ColorStateList.valueOf(value.data) : null;
      }
   }

   public static int resolveAttr(Context context, int attr, String attrName) {
      TypedValue value = com.google.android.material.resources.MaterialAttributes.resolveTypedValueOrThrow(context, attr, attrName);
      return resolveTypedValue(context, value);
   }
}
