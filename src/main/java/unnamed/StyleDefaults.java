package unnamed;

/**
 * Default settings applied to a [DialogStyle].
 */
public final class StyleDefaults {
   public static final DialogStyle applyDefaults(DialogStyle style) {
      // The base style goes first; the soft input mode is set on top of it.
      applyBaseStyle(style);
      style.setSoftInputMode(16);
      return style;
   }

   public static final DialogStyle applyBaseStyle(DialogStyle style) {
      // Width is the smaller of the two values.
      style.setWidth(RangeUtils.minInt(AppSettings.Companion.getInstance().getMaxFlingVelocity(), AlertDialogFactory.Companion.provideWidth()));
      style.setHeight(-2);
      style.setGravity(81);
      style.setAnimStyle(Easing.style1);
      style.setBackgroundAttrRes(AnimationIds.fadeIn);
      style.addFlag(2);
      style.setDimAmount(0.5F);
      return style;
   }
}
