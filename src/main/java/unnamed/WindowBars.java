/*
 * Colors the status and navigation bars of a Window and picks the appearance of their icons from
 * theme attributes and caller-supplied colors. applyBarColors fills in missing supplied colors
 * from the theme background, sets whether the decor fits system windows, computes the target bar
 * colors from the theme, applies them, and then sets the icon appearance from both the target and
 * the supplied colors.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;

public class WindowBars {

   public static void applyBarColors(Window window, boolean isDarkMode,
                                     Integer statusBarColor, Integer navBarColor) {
      // Null and fully transparent supplied colors are treated alike and replaced by the theme's
      // colorBackground, or black if it cannot be resolved.
      boolean needsStatusFallback = statusBarColor == null || statusBarColor == Color.TRANSPARENT;
      boolean needsNavFallback = navBarColor == null || navBarColor == Color.TRANSPARENT;

      if (needsStatusFallback || needsNavFallback) {
         Context context = window.getContext();
         int fallbackColor = ThemeColors2.resolveColorOrDefault(
            context,
            android.R.attr.colorBackground,
            Color.BLACK
         );

         if (needsStatusFallback) {
            statusBarColor = fallbackColor;
         }
         if (needsNavFallback) {
            navBarColor = fallbackColor;
         }
      }
      // In dark mode the decor does not fit system windows, so content draws behind the bars.
      androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, !isDarkMode);
      int targetStatusColor = getStatusBarColor(window.getContext(), isDarkMode);
      int targetNavColor = getNavigationBarColor(window.getContext(), isDarkMode);
      applyStatusBarColor(window, targetStatusColor);
      applyNavigationBarColor(window, targetNavColor);
      boolean statusIconsLight = isColorLight(targetStatusColor, ThemeColors2.isLight(statusBarColor));
      boolean navIconsLight = isColorLight(targetNavColor, ThemeColors2.isLight(navBarColor));

      setStatusIconsLight(window, statusIconsLight);
      setNavigationIconsLight(window, navIconsLight);
   }

   public static void applyNavigationBarColor(Window window, int color) {
      // From SDK 35 on, bar colors are not set and the window keeps its existing colors.
      if (Build.VERSION.SDK_INT < 35) {
         window.setNavigationBarColor(color);
      }
   }

   public static void applyStatusBarColor(Window window, int color) {
      // Same SDK 35 cut-off as the navigation bar.
      if (Build.VERSION.SDK_INT < 35) {
         window.setStatusBarColor(color);
      }
   }

   public static int getNavigationBarColor(Context context, boolean isDarkMode) {
      if (isDarkMode) {
         // Dark mode before SDK 27 uses the theme navigation bar color at alpha 128, about half
         // opacity; from SDK 27 it is fully transparent.
         if (Build.VERSION.SDK_INT < 27) {
            int defaultColor = ThemeColors2.resolveColorOrDefault(
               context,
               android.R.attr.navigationBarColor,
               Color.BLACK
            );
            return ColorUtils2.withAlpha(defaultColor, 128);
         }
         return Color.TRANSPARENT;
      }
      return ThemeColors2.resolveColorOrDefault(
         context,
         android.R.attr.navigationBarColor,
         Color.BLACK
      );
   }

   public static int getStatusBarColor(Context context, boolean isDarkMode) {
      if (isDarkMode) {
         return Color.TRANSPARENT;
      }
      return ThemeColors2.resolveColorOrDefault(
         context,
         android.R.attr.statusBarColor,
         Color.BLACK
      );
   }

   public static boolean isColorLight(int n, boolean b) {
      // A transparent target counts as light when the supplied color is light: dark mode gives a
      // transparent status bar, so a white supplied color yields true.
      return ThemeColors2.isLight(n) || (n == Color.TRANSPARENT && b);
   }

   public static void setNavigationIconsLight(Window window, boolean light) {
      androidx.core.view.WindowCompat
         .getInsetsController(window, window.getDecorView())
         .setAppearanceLightNavigationBars(light);
   }

   public static void setStatusIconsLight(Window window, boolean light) {
      androidx.core.view.WindowCompat
         .getInsetsController(window, window.getDecorView())
         .setAppearanceLightStatusBars(light);
   }
}
