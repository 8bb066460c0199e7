/*
 * Check-box button that takes its button tint and ripple color from styled attributes. It can also
 * build a tint from the theme's surface, on-surface and accent colors. The constructor wraps the
 * context with the default style, then reads the attributes. It applies an explicit tint and
 * ripple when present and records whether theme colors are wanted. Theme colors are applied on
 * attach only if no tint is set yet. The derived color list is built once and cached in
 * materialThemeTint.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

public class ThemedButton extends CompatCheckBox {

    public static final int DEFAULT_STYLE = StyleIds.Widget_ThemedButton;
    /**
     * Row order matters, because the colors array is filled by index, starting with enabled and
     * checked. A negative attribute means that state must be absent.
     */
    public static final int[][] STATE_LIST =
            new int[][]{
                    new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };
    /**
     * Holds the first list built; later calls return it without resolving theme colors again.
     */
    public ColorStateList materialThemeTint;
    public boolean useMaterialThemeColors;

    public ThemedButton(Context context, AttributeSet attrs) {
        // Defaults come from the theme's button style attribute.
        this(context, attrs, ThemeAttrs.themedButtonStyle);
    }

    public ThemedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped before the superclass constructor runs, so the view is built with
        // the themed context that getContext then returns.
        super(ThemedContexts.wrap(context, attrs, defStyleAttr, DEFAULT_STYLE), attrs, defStyleAttr);
        Context themedContext = getContext();
        TypedArray attributes =
                StyledAttrs.obtain(
                        themedContext,
                        attrs,
                        AttrIds.ThemedButton,
                        defStyleAttr,
                        DEFAULT_STYLE);
        // Only an explicit tint is applied here, which leaves the unset case for
        // onAttachedToWindow to fill with theme colors.
        if (attributes.hasValue(AttrIds.ThemedButton_buttonTint)) {
            ButtonTints.setTint(
                    this,
                    ColorLists.getColorStateList(
                            themedContext, attributes, AttrIds.ThemedButton_buttonTint));
        }

        if (attributes.hasValue(AttrIds.ThemedButton_rippleColor)) {
            setRippleColor(
                    ColorLists.getColorStateList(
                            themedContext,
                            attributes,
                            AttrIds.ThemedButton_rippleColor));
        }

        this.useMaterialThemeColors = attributes.getBoolean(AttrIds.ThemedButton_useMaterialThemeColors, false);
        // Recycled after the last read, since a TypedArray must not be used once recycled.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialThemeTint != null) {
            return this.materialThemeTint;
        }
        int colorSurface =
                ThemeColors2.resolveColor(this, ThemeAttrs.colorSurface);
        int colorOnSurface =
                ThemeColors2.resolveColor(
                        this, AttrIds4.colorOnSurface);
        int colorAccent =
                ThemeColors2.resolveColor(
                        this, AttrIds4.colorAccent);
        int[][] states = STATE_LIST;
        int[] colors = new int[states.length];
        // Alpha 1 gives the full accent color for enabled and checked.
        int defaultColor = ThemeColors2.blendWithAlpha(colorSurface, colorAccent, 1f);
        colors[0] = defaultColor;
        // Enabled and unchecked gets on-surface at 54% over surface. Both disabled rows use 38%,
        // so in those rows checked and unchecked look alike.
        colors[1] = ThemeColors2.blendWithAlpha(colorSurface, colorOnSurface, 0.54f);
        colors[2] = ThemeColors2.blendWithAlpha(colorSurface, colorOnSurface, 0.38f);
        colors[3] = ThemeColors2.blendWithAlpha(colorSurface, colorOnSurface, 0.38f);
        this.materialThemeTint = new ColorStateList(states, colors);
        return this.materialThemeTint;
    }

    private void setRippleColor(ColorStateList rippleColor) {
        if (rippleColor != null) {
            Drawable drawable = getBackground();
            // Unwraps a single level of wrapping to reach a possible ripple.
            if (drawable instanceof DrawableWrapper)
                drawable = ((DrawableWrapper) drawable).getDrawable();
            // A background that is not a ripple is left unchanged.
            if (drawable instanceof RippleDrawable)
                ((RippleDrawable) drawable).setColor(rippleColor);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors) {
            // An explicit tint, from XML or set in code before attach, takes precedence over theme
            // colors.
            if (ButtonTints.getTint(this) == null) {
                setUseMaterialThemeColors(true);
            }
        }
    }

    public void setUseMaterialThemeColors(boolean value) {
        this.useMaterialThemeColors = value;
        // Turning theme colors off clears the tint rather than restoring an earlier one.
        if (value) ButtonTints.setTint(this, getMaterialThemeColorsTintList());
        else ButtonTints.setTint(this, null);
    }
}
