package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

/** Helpers for the check mark of {@link android.widget.CheckedTextView}. */
public final class CheckedTextViewCompat {

  /**
   * Returns the {@link Drawable} used as the check mark of this CheckedTextView.
   *
   * @return The {@link Drawable} associated to this CheckedTextView.
   */
  @Deprecated
  public static Drawable getCheckMarkDrawable(CheckedTextView checkedTextView) {
    // Passes the call to the platform method, which exists from API level 16.
    return checkedTextView.getCheckMarkDrawable();
  }

  /**
   * Applies a tint to the check mark.
   *
   * @param checkedTextView the {@link CheckedTextView} to set the check mark tint color.
   * @param tint the tint to apply.
   */
  public static void setCheckMarkTintList(
      CheckedTextView checkedTextView, ColorStateList tint) {
    // Passes the call to the platform method, which exists from API level 21; older devices do not
    // have it.
    checkedTextView.setCheckMarkTintList(tint);
  }

  /**
   * Sets the blending mode used to apply the check mark tint.
   *
   * @param mode the blending mode used to apply the tint
   * @param checkedTextView the {@link CheckedTextView} to set the blending mode.
   */
  public static void setCheckMarkTintMode(
      CheckedTextView checkedTextView, PorterDuff.Mode mode) {
    // Passes the call to the platform method, which exists from API level 21; older devices do not
    // have it.
    checkedTextView.setCheckMarkTintMode(mode);
  }
}
