/*
 * Static helpers that configure a CheckableImageButton icon inside a TextInputLayout: listeners,
 * focus and accessibility flags, tint, size, scale type and tooltip. Both listener setters finish
 * with setupCheckableState, which derives the focusable, clickable, pressable, long-clickable and
 * accessibility flags from the listeners present, so the flags follow each listener change. Tint
 * helpers resolve stateful color lists against mergeDrawableStates, which combines the layout's
 * and the button's drawable states, and apply the result as a single-color tint on a mutated
 * wrapper drawable.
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

public class IconUtils {

  public static void initListeners(
      CheckableImageButton button,
      View.OnClickListener onClickListener,
      View.OnLongClickListener onLongClickListener) {
    // The click listener is set first because setupCheckableState reads hasOnClickListeners to
    // decide clickability.
    button.setOnClickListener(onClickListener);
    setupCheckableState(button, onLongClickListener);
  }

  public static void applyIconColorState(
      final TextInputLayout textInputLayout,
      CheckableImageButton iconView,
      ColorStateList colorStateList) {
    Drawable iconDrawable = iconView.getDrawable();

    // Nothing changes when there is no drawable, no list, or a list without states; such lists are
    // not applied here at all.
    if (iconView.getDrawable() == null || colorStateList == null || !colorStateList.isStateful()) {
      return;
    }
    int defaultColor = colorStateList.getDefaultColor();
    int iconColor =
        colorStateList.getColorForState(
            mergeDrawableStates(textInputLayout, iconView), defaultColor);
    // mutate gives the wrapper its own state, so the tint does not spread to other drawables
    // sharing the same constant state.
    iconDrawable = DrawableCompat.wrap(iconDrawable).mutate();
    iconDrawable.setTintList(ColorStateList.valueOf(iconColor));
    iconView.setImageDrawable(iconDrawable);
  }

  public static void setOnLongClickListeners(
      final CheckableImageButton iconView, View.OnLongClickListener onLongClickListener) {
    iconView.setOnLongClickListener(onLongClickListener);
    setupCheckableState(iconView, onLongClickListener);
  }

  public static void resetIcon(CheckableImageButton iconView) {
  }

  public static void applyIconTint(
      TextInputLayout textInputLayout,
      CheckableImageButton iconView,
      ColorStateList iconTintList,
      PorterDuff.Mode iconTintMode) {
    Drawable icon = iconView.getDrawable();
    if (icon != null) {
      icon = DrawableCompat.wrap(icon).mutate();
      // A stateful list collapses to the color for the current merged state; a non-stateful or
      // null list is set as is, and null removes the tint.
      if (iconTintList != null && iconTintList.isStateful()) {
        int iconTintColor =
            iconTintList.getColorForState(
                mergeDrawableStates(textInputLayout, iconView), iconTintList.getDefaultColor());
        icon.setTintList(ColorStateList.valueOf(iconTintColor));
      } else {
        icon.setTintList(iconTintList);
      }
      if (iconTintMode != null) {
        icon.setTintMode(iconTintMode);
      }
    }
    // The view is given the drawable again only if wrapping returned a different object.
    if (iconView.getDrawable() != icon) {
      iconView.setImageDrawable(icon);
    }
  }

  public static void setScaleType(CheckableImageButton iconView, ImageView.ScaleType scaleType) {
    iconView.setScaleType(scaleType);
  }

  public static void setIconMinSize(CheckableImageButton iconView, int iconSize) {
    iconView.setMinimumWidth(iconSize);
    iconView.setMinimumHeight(iconSize);
  }

  public static void setTooltip(
      CheckableImageButton iconView, View.OnLongClickListener onLongClickListener, CharSequence hint) {
    // Only focusable icons get a tooltip.
    if (!iconView.isFocusable()) {
      hint = null;
    }

    // From API 26 the view's own tooltip call is used, whether or not a long click listener
    // exists.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      iconView.setTooltipText(hint);
      return;
    }
    // Below API 26 the tooltip is set through the helper, unless a long click listener is used
    if (onLongClickListener == null) {
      TooltipCompat.setTooltipText(iconView, hint);
    }
  }

  /**
   * Merges TextInputLayout drawable states and CheckableImageButton states into one array.
   */
  public static int[] mergeDrawableStates(
      TextInputLayout textInputLayout, CheckableImageButton checkableButton) {
    // Layout states come first, then button states; with 2 layout states and 3 button states the
    // result holds 5 entries, the button's at indexes 2 to 4.
    int[] inputLayoutDrawableState = textInputLayout.getDrawableState();
    int[] checkableButtonDrawableState = checkableButton.getDrawableState();
    int inputLayoutDrawableStateLength = inputLayoutDrawableState.length;
    int[] mergedDrawableStates =
        Arrays.copyOf(
            inputLayoutDrawableState,
            inputLayoutDrawableStateLength + checkableButtonDrawableState.length);
    System.arraycopy(
        checkableButtonDrawableState,
        0,
        mergedDrawableStates,
        inputLayoutDrawableStateLength,
        checkableButtonDrawableState.length);
    return mergedDrawableStates;
  }

  public static void setupCheckableState(
      CheckableImageButton iconView, View.OnLongClickListener onLongClickListener) {
    // With only a long click listener the icon is focusable and long-clickable but not clickable
    // or pressable; with neither listener every flag is off and it is hidden from accessibility.
    final boolean isClickable = iconView.hasOnClickListeners();
    final boolean isLongClickable = onLongClickListener != null;
    final boolean isIconActivatable = isClickable || isLongClickable;
    iconView.setFocusable(isIconActivatable);
    iconView.setClickable(isClickable);
    iconView.setPressable(isClickable);
    // Below API 26, a clickable icon without a long click listener keeps its long clickable state.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || !isIconActivatable || isLongClickable) {
      iconView.setLongClickable(isLongClickable);
    }
    // Icons that can't be activated are hidden from accessibility services.
    int importantForAccessibility =
        !isIconActivatable
            ? View.IMPORTANT_FOR_ACCESSIBILITY_NO
            : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
    iconView.setImportantForAccessibility(importantForAccessibility);
  }

  /**
   * Indexes 0 to 3, 5 and 6 map to fixed scale types; 4 and every other value give CENTER.
   */
  public static ImageView.ScaleType scaleTypeForIndex(int index) {
    switch (index) {
      case 0:
        return ImageView.ScaleType.FIT_XY;
      case 1:
        return ImageView.ScaleType.FIT_START;
      case 2:
        return ImageView.ScaleType.FIT_CENTER;
      case 3:
        return ImageView.ScaleType.FIT_END;
      case 5:
        return ImageView.ScaleType.CENTER_CROP;
      case 6:
        return ImageView.ScaleType.CENTER_INSIDE;
      default:
        return ImageView.ScaleType.CENTER;
    }
  }
}
