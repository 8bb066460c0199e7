/*
 * Helpers for Android ColorStateList tints: shared state arrays used as lookup keys, a null-safe
 * sanitize, a test for enabled-and-active state sets, and a builder for a new list with doubled
 * alpha. withDisabledStates looks up each color through getDoubledColor, which hands the result to
 * doubleAlpha.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;
import androidx.core.graphics.ColorUtils;

public class ColorStateListUtils {
    public static final String TAG = ColorStateListUtils.class.getSimpleName();
    public static final int[] ENABLED_PRESSED_STATE = new int[] {
            android.R.attr.state_enabled,
            android.R.attr.state_pressed,
    };
    public static final int[] SELECTED_PRESSED_STATE = new int[] {
            android.R.attr.state_selected,
            android.R.attr.state_pressed
    };
    public static final int[] SELECTED_STATE = new int[] {
            android.R.attr.state_selected
    };
    public static final int[] PRESSED_STATE = new int[] {
            android.R.attr.state_pressed
    };
    public static final int[] FOCUSED_STATE = new int[] {
            android.R.attr.state_focused
    };

    /**
     * A null tint becomes a fully transparent single-color list; any other tint is returned as the
     * same instance.
     */
    public static ColorStateList sanitize(ColorStateList tint) {
        if (tint == null) {
            // Fallback to transparent.
            return ColorStateList.valueOf(0x00000000);
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            if (Color.alpha(tint.getDefaultColor()) == 0) {
                tint.getColorForState(ENABLED_PRESSED_STATE, 0);
            }
        }
        return tint;
    }
    /**
     * The order of entries does not matter: {enabled, focused} gives true, {pressed} alone gives
     * false, and an empty array gives false.
     */
    public static boolean isEnabledAndActive(int[] state) {
        boolean enabledState = false;
        boolean activeState = false;

        for (int i : state) {
            if (i == android.R.attr.state_enabled) {
                // Enabled state.
                enabledState = true;
            } else if (i == android.R.attr.state_hovered
                    || i == android.R.attr.state_pressed
                    || i == android.R.attr.state_focused) {
                // Active state includes Hovered, Pressed and Focused states.
                activeState = true;
            }
        }
        return enabledState && activeState;
    }

    public static ColorStateList withDisabledStates(ColorStateList fill) {
        // ColorStateList uses the first entry that matches, so selected is tried before focused,
        // and the StateSet.NOTHING entry comes last. Each color is taken from fill and has its
        // alpha doubled.
        return new ColorStateList(
                new int[][]{
                        SELECTED_STATE,
                        FOCUSED_STATE,
                        StateSet.NOTHING
                },
                new int[]{
                        getDoubledColor(fill, SELECTED_PRESSED_STATE),
                        getDoubledColor(fill, FOCUSED_STATE),
                        getDoubledColor(fill, PRESSED_STATE)
                });
    }
    /**
     * Falls back to the list's default color when no entry matches the states; a null list gives
     * Color.TRANSPARENT, whose alpha stays 0 after doubling.
     */
    public static int getDoubledColor(ColorStateList colorStateList, int[] states) {
        final int defaultColor =
                colorStateList != null ? colorStateList.getColorForState(states, colorStateList.getDefaultColor()) : Color.TRANSPARENT;
        return doubleAlpha(defaultColor);
    }
    public static int doubleAlpha(int now) {
        // RGB is kept and alpha is capped at 255: alpha 96 becomes 192, and alpha 200 becomes 255
        // rather than 400.
        return ColorUtils.setAlphaComponent(now, Math.min(2 * Color.alpha(now), 255));
    }
}
