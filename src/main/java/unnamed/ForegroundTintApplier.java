/*
 * Aligns a view through the inherited directional behavior, then sets its top padding and tints
 * its foreground with the same padding value. The first call wraps the current foreground in a
 * DrawableHolder, applies an alpha resolved from the theme attribute in tintColor, and installs
 * the wrapped drawable. Later calls find the holder already in place and only update its color.
 * When the attribute does not resolve, the context's class name and the attribute go to
 * IllegalStates2.throwState instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ForegroundTintApplier extends DirectionalBehavior {
    /**
     * Holds a theme attribute id, not a color value. It is resolved against the view's context
     * only when the foreground is first wrapped.
     */
    public int tintColor;

    public final ForegroundTintApplier withTintColor(int color) {
        this.tintColor = color;
        return this;
    }

    @Override
    public void align(
        Direction direction, View view, int padding
    ) {
        super.align(direction, view, padding);
        // Rewrites the top padding only when it differs from the current value.
        if (view.getPaddingTop() != padding) {
            ViewExtensionsKt.setPaddingTop(view, null, padding, null, null, 13, null);
        }
        Drawable foreground = view.getForeground();
        // An already wrapped foreground keeps its alpha, and the theme is not resolved again.
        if (foreground instanceof DrawableHolder) {

            ((DrawableHolder) foreground).setColor6(padding);
        } else {
            DrawableHolder drawableHolder = DrawableHolder.FACTORY.wrap(
                foreground
            );
            Context context = view.getContext();
            Number number = ThemeAttributes.resolveThemeColor(context, tintColor);
            if (number != null) {
                drawableHolder.setAlpha2(number.intValue());
                drawableHolder.setColor6(padding);
                view.setForeground(drawableHolder.getDrawable());
            } else {
                IllegalStates2.throwState(ClassNames.displayNameOf(context), tintColor);
            }
        }
    }

    public ForegroundTintApplier() {
        this.alignTop();
        this.tintColor = android.R.attr.colorPrimaryDark;
    }
}
