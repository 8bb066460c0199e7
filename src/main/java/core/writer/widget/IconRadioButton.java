/*
 * Builds a radio button with sized, tinted compound icons read from XML, plus an option to make it
 * ignore toggling. applyAttributes reads the size, four drawables, a tint and the noToggle flag,
 * tints the drawables through DrawableTints, then installs them through the overridden setter,
 * which bounds each icon to iconSize. toggle checks noToggle on every call, so the flag can be
 * changed at any time through setNoToggle.
 */
package core.writer.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import unnamed.AttrIds5;
import unnamed.BaseRadioButton;
import unnamed.DisplayProperties;
import unnamed.DrawableTints;

public final class IconRadioButton extends BaseRadioButton {
  public IconRadioButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(attrs);
  }

  public int iconSize = -1;
  /**
   * When true, toggle returns without changing the checked state; this class guards only toggle.
   */
  public boolean noToggle;

  public final boolean getNoToggle() {
    return noToggle;
  }

  public final void setNoToggle(boolean noToggle) {
    this.noToggle = noToggle;
  }

  private void applyAttributes(AttributeSet attrs) {
    TypedArray ta = getContext().obtainStyledAttributes(attrs, AttrIds5.styleableError);
    // The size defaults to -1 here, so an absent attribute always reaches the fallback below; at
    // density 1.5 that is (int)(48 + 0.5) = 48 pixels.
    iconSize = ta.getDimensionPixelSize(AttrIds5.attrModeE, -1);

    if (iconSize <= 0) {
      iconSize = (int) (DisplayProperties.Companion.getOrCreate().getDensity() * 32F + 0.5F);
    }

    Drawable startDrawable = ta.getDrawable(AttrIds5.attrModeF);
    Drawable endDrawable = ta.getDrawable(AttrIds5.attrModeI);
    Drawable bottomDrawable = ta.getDrawable(AttrIds5.attrModeC);
    Drawable topDrawable = ta.getDrawable(AttrIds5.attrWhile);
    ColorStateList tint = ta.getColorStateList(AttrIds5.attrModeG);

    // Keeps its current value, false on a new instance, when the attribute is absent.
    noToggle = ta.getBoolean(AttrIds5.attrModeD, noToggle);
    ta.recycle();

    DrawableTints.applyTint(this, startDrawable, tint);
    DrawableTints.applyTint(this, endDrawable, tint);
    // Only the bottom icon goes through the flagged variant of the tint helper.
    DrawableTints.applyTintWithFlag(this, bottomDrawable, tint, true);
    DrawableTints.applyTint(this, topDrawable, tint);
    // The drawables are reordered into the setter's left, top, right, bottom argument order.
    setCompoundDrawablesWithIntrinsicBounds(
      startDrawable, topDrawable, endDrawable, bottomDrawable
    );
  }

  /**
   * Same sizing rule as at construction: every non-null icon is bounded to an iconSize square
   * regardless of its intrinsic size, then installed as start, top, end and bottom.
   */
  @Override
  public void setCompoundDrawablesWithIntrinsicBounds(
    Drawable left,
    Drawable top,
    Drawable right,
    Drawable bottom
  ) {
    if (left != null) {
      left.setBounds(0, 0, iconSize, iconSize);
    }

    if (right != null) {
      right.setBounds(0, 0, iconSize, iconSize);
    }

    if (top != null) {
      top.setBounds(0, 0, iconSize, iconSize);
    }

    if (bottom != null) {
      bottom.setBounds(0, 0, iconSize, iconSize);
    }

    setCompoundDrawablesRelative(left, top, right, bottom);
  }

  @Override
  public void toggle() {
    if (noToggle) return;
    super.toggle();
  }
}
