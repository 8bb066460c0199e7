package core.writer.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.new_;

import unnamed.AttrIds5;
import unnamed.DisplayProperties;
import unnamed.DrawableTints;

/**
 * Button whose compound icons are all sized to one square, iconSize pixels wide, instead of their
 * own size.
 */
public final class IconButton extends new_ {
  public IconButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(attrs);
  }

  public int iconSize = -1;

  private void applyAttributes(AttributeSet attrs) {
    TypedArray ta = getContext().obtainStyledAttributes(attrs, AttrIds5.styleableError);
    // The -1 default means a missing attribute falls through to the 32dp fallback below.
    iconSize = ta.getDimensionPixelSize(AttrIds5.attrModeE, iconSize);

    if (iconSize <= 0) {
      // Rounded to the nearest pixel: at density 2.0 this gives 64 px, at 1.5 it gives 48.5, which
      // truncates to 48.
      iconSize = (int) (DisplayProperties.Companion.getOrCreate().getDensity() * 32F + 0.5F);
    }

    Drawable startDrawable = ta.getDrawable(AttrIds5.attrModeF);
    Drawable endDrawable = ta.getDrawable(AttrIds5.attrModeI);
    Drawable bottomDrawable = ta.getDrawable(AttrIds5.attrModeC);
    Drawable topDrawable = ta.getDrawable(AttrIds5.attrWhile);
    ColorStateList tint = ta.getColorStateList(AttrIds5.attrModeG);
    // All drawables and the tint are read before recycle, since the TypedArray must not be used
    // afterwards.
    ta.recycle();

    DrawableTints.applyTint(this, startDrawable, tint);
    DrawableTints.applyTint(this, endDrawable, tint);
    DrawableTints.applyTintWithFlag(this, bottomDrawable, tint, true);
    DrawableTints.applyTint(this, topDrawable, tint);
    setCompoundDrawablesWithIntrinsicBounds(
      startDrawable, endDrawable, bottomDrawable, topDrawable
    );
  }

  /**
   * If the superclass constructor calls this method, iconSize is still 0, because field
   * initializers only run after super() returns. Null sides stay empty, and left and right go to
   * start and end.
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
}
