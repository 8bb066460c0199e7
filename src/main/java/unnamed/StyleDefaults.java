package unnamed;

import android.view.WindowManager;

/**
 * Default settings applied to a [DialogStyle].
 */
public final class StyleDefaults {
   public static final DialogStyle applyDefaults(DialogStyle style) {
      // The base style goes first; the soft input mode is set on top of it.
      applyBaseStyle(style);
      style.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      return style;
   }

   public static final DialogStyle applyBaseStyle(DialogStyle style) {
      // Width is the smaller of the screen's width and the default dialog width.
      style.setWidth(Math.min(DisplayProperties.Companion.getOrCreate().getWidthRealPixels(), DialogStyler.getDefaultWidth()));
      style.setHeight(-2);
      style.setGravity(81);
      style.setAnimStyle(ThemeResIds.dialogTheme);
      style.setBackgroundAttrRes(ResourceIds12.dialogWindowBackground);
      style.addFlag(2);
      style.setDimAmount(0.5F);
      return style;
   }
}
