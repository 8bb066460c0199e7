package unnamed;

import android.content.Context;
import android.graphics.Color;

public class ElevationOverlay {

  /** Alpha given to the overlay accent before it is blended in. */
  public static final int OVERLAY_ACCENT_COLOR_ALPHA = 5;

  /**
   * Alpha used to make a color fully opaque before comparing or blending it.
   */
  private static final int OVERLAY_MASK = 0xFF;

  public final boolean enabled;
  public final int overlayColor;
  public final int overlayAccent;
  public final int surfaceColor;
  public final float density;

  /**
   * Constructs an ElevationOverlay with values resolved from the current theme.
   */
  public ElevationOverlay(Context context) {
    // If an attribute is missing, the overlay is disabled and the colors are transparent.
    this(
        ThemeAttributes.getThemeBooleanFromContext(context, AttrIds4.enabled, false),
        ThemeColors2.resolveColorOrDefault(
            context, AttrIds4.overlayColor, Color.TRANSPARENT),
        ThemeColors2.resolveColorOrDefault(
            context, AttrIds4.overlayAccent, Color.TRANSPARENT),
        ThemeColors2.resolveColorOrDefault(
            context, AttrIds4.surfaceColor, Color.TRANSPARENT),
        context.getResources().getDisplayMetrics().density);
  }

      /**
   * Constructs an ElevationOverlay with the values specified.
   *
   * @param enabled overlay will be applied if true
   * @param overlayColor the base color of the overlay
   * @param overlayAccent the optional accent blended in when the overlay applies
   * @param surfaceColor the background color of the component on which the overlay will be
   *     composited
   * @param density current screen density as a scaling factor
   */

    public ElevationOverlay(boolean enabled, int overlayColor, int overlayAccent, int surfaceColor, float density)
{
      this.enabled = enabled;
      this.overlayColor = overlayColor;
      this.overlayAccent = overlayAccent;
      this.surfaceColor = surfaceColor;
      this.density = density;
    }

  /**
   * Composites the overlay color for the specified elevation over the surface color, if
   * necessary.
   */
  public int compositeSurfaceColor(float elevationDp) {
    return compositeOverlay(surfaceColor, elevationDp);
  }

  /** Returns {@code true} if elevation overlay is enabled, {@code false} otherwise. */
  public boolean isEnabled() {
    return enabled;
  }
  /**
   * Calculates the alpha of an overlay for the given elevation, at most 1.
   *
   * @param elevation the elevation of the component, in pixels
   * @return the alpha value of the overlay, where 0 is transparent and 1 is opaque
   */
  public float calculateOverlayAlpha(float elevation) {
    // A zero or negative density or elevation gives no overlay, which also avoids dividing by
    // zero.
    if (density <= 0 || elevation <= 0) {
      return 0.0F;
    }

    // Example: elevation 4 at density 2 gives log1p(2)≈1.10, then ×4.5 + 2 ≈ 6.94%, so the alpha
    // is about 0.069. Any positive elevation gives over 2%.
    float alphaPercent = (float) Math.log1p(elevation / density) * 4.5F + 2.0F;
    return Math.min(alphaPercent / 100.0F, 1.0F);
  }

  public final boolean isSurfaceColor(int color) {
    // The input's alpha is forced to opaque before comparing, so a translucent surfaceColor never
    // matches.
    return ColorUtils2.withAlpha(color, OVERLAY_MASK) == surfaceColor;
  }

      /**
   * Blends the overlay color, and the accent when set, into the supplied color by the overlay
   * alpha for the given elevation, keeping the color's own alpha.
   */
  public int blendOverlay(int color, float elevation)
  {

      float overlayAlphaFraction = calculateOverlayAlpha(elevation);
      // The input alpha is set aside here and restored at the end, so blending works on the opaque
      // color.
      int alpha = Color.alpha(color);
      int rgb = ColorUtils2.withAlpha(color, OVERLAY_MASK);

      int result = ThemeColors2.blendWithAlpha(rgb, overlayColor, overlayAlphaFraction);

      // The accent applies only when some overlay applies. An accent equal to Color.TRANSPARENT
      // (0) counts as unset.
      if (overlayAlphaFraction > 0.0F && overlayAccent != Color.TRANSPARENT)
      {
    	  result = ThemeColors2.blend(result, ColorUtils2.withAlpha(overlayAccent, OVERLAY_ACCENT_COLOR_ALPHA));
      }

      return ColorUtils2.withAlpha(result, alpha);
  }

  /**
   * Applies the overlay if it is enabled and the color is the surface color; otherwise returns
   * the color unchanged.
   */
  public int compositeOverlay(int color, float elevationDp) {
    // A disabled overlay, or a color other than the surface color, comes back unchanged.
    return enabled && isSurfaceColor(color) ? blendOverlay(color, elevationDp) : color;
  }
}
