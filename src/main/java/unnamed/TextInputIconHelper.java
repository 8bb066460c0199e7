/*
 * Static helpers for the icon buttons of a Material TextInputLayout. They wire click listeners,
 * keep focus, clickability and accessibility in step with which listeners exist, set tooltips, and
 * tint the icon drawable. Tinting resolves a stateful color list against the combined drawable
 * state of the layout and the button, giving one fixed color. toScaleType maps integer codes to
 * ImageView scale types.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

public class TextInputIconHelper {

    /**
     * Layout states come first, then the button's; e.g. 3 layout states and 2 button states give a
     * 5-entry array with the button's states at indices 3 and 4.
     */
    public static int[] mergeDrawableState(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton) {
        int[] layoutState = textInputLayout.getDrawableState();
        int[] buttonState = checkableImageButton.getDrawableState();
        int length = layoutState.length;
        int[] merged = Arrays.copyOf(layoutState, buttonState.length + length);
        System.arraycopy(buttonState, 0, merged, length, buttonState.length);
        return merged;
    }

    /**
     * Only the click listener is installed here; the long-click listener only feeds the
     * clickability recalculation.
     */
    public static void setClickListeners(CheckableImageButton checkableImageButton, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        checkableImageButton.setOnClickListener(onClickListener);
        updateClickability(checkableImageButton, onLongClickListener);
    }

    public static void setLongClickListener(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        checkableImageButton.setOnLongClickListener(onLongClickListener);
        updateClickability(checkableImageButton, onLongClickListener);
    }

    public static void setTooltip(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener, CharSequence tooltip) {
        // A button that cannot take focus has its tooltip cleared.
        if (!checkableImageButton.isFocusable()) {
            tooltip = null;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            checkableImageButton.setTooltipText(tooltip);
        }
        else if (onLongClickListener == null) {
            TooltipCompat.setTooltipText(checkableImageButton, tooltip);
        }
    }

    public static void updateClickability(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean hasOnClickListeners = checkableImageButton.hasOnClickListeners();
        boolean focusable = false;
        // The button is focusable when either kind of listener exists, but clickable and pressable
        // only with a click listener.
        boolean hasLongClickListener = onLongClickListener != null;
        if (hasOnClickListeners || hasLongClickListener) {
            focusable = true;
        }
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(hasOnClickListeners);
        checkableImageButton.setPressable(hasOnClickListeners);
        // Below API 26, a button made focusable only by its click listener keeps its current
        // long-clickable flag.
        if (Build.VERSION.SDK_INT >= 26 || !focusable || hasLongClickListener) {
            checkableImageButton.setLongClickable(hasLongClickListener);
        }
        // Accessibility importance follows focusability, so an icon with no listeners is hidden
        // from accessibility services.
        checkableImageButton.setImportantForAccessibility(focusable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public static void setScaleType(CheckableImageButton checkableImageButton, ImageView.ScaleType scaleType) {
        checkableImageButton.setScaleType(scaleType);
    }

    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        // Does nothing when the drawable is missing or the list is null or not stateful; the
        // resolved color falls back to the list's default color.
        if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int colorForState = colorStateList.getColorForState(mergeDrawableState(textInputLayout, checkableImageButton), colorStateList.getDefaultColor());
            // mutate() keeps the tint from spreading to other users of the same drawable resource.
            Drawable mutate = DrawableCompat.wrap(drawable).mutate();
            mutate.setTintList(ColorStateList.valueOf(colorForState));
            checkableImageButton.setImageDrawable(mutate);
        }
    }

    public static void applyIconTintMode(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable).mutate();
            // A stateful list collapses to the single color for the merged state; any other list,
            // null included, is applied as is.
            if (colorStateList != null && colorStateList.isStateful()) {
                drawable.setTintList(ColorStateList.valueOf(colorStateList.getColorForState(mergeDrawableState(textInputLayout, checkableImageButton), colorStateList.getDefaultColor())));
            }
            else {
                drawable.setTintList(colorStateList);
            }
            if (mode != null) {
                drawable.setTintMode(mode);
            }
        }
        // Reassigns the image only when wrapping produced a new object; with no drawable both
        // sides are null and nothing is set.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    public static ImageView.ScaleType toScaleType(int i) {
        // Codes 0 to 3 give FIT_XY, FIT_START, FIT_CENTER and FIT_END; 5 gives CENTER_CROP and 6
        // CENTER_INSIDE; any other code, 4 included, gives CENTER.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 5) {
                            if (i != 6) {
                                return ImageView.ScaleType.CENTER;
                            }
                            return ImageView.ScaleType.CENTER_INSIDE;
                        }
                        return ImageView.ScaleType.CENTER_CROP;
                    }
                    return ImageView.ScaleType.FIT_END;
                }
                return ImageView.ScaleType.FIT_CENTER;
            }
            return ImageView.ScaleType.FIT_START;
        }
        return ImageView.ScaleType.FIT_XY;
    }

    public static void setMinimumSize(CheckableImageButton checkableImageButton, int i) {
        // One value sets both minimums, so the button is at least a square of that size.
        checkableImageButton.setMinimumWidth(i);
        checkableImageButton.setMinimumHeight(i);
    }

    public static void noOp(CheckableImageButton checkableImageButton) {
    }
}
