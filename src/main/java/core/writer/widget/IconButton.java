/*
 * Builds a button whose compound icons come from XML attributes, all drawn at one square size. The
 * constructor reads the size, four edge drawables and an optional tint in applyAttributes, tints
 * each drawable, then hands them to the overridden setCompoundDrawablesWithIntrinsicBounds, which
 * sizes every non-null icon to iconSize before installing it.
 */
package core.writer.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import core.writer.R;

import unnamed.DisplayProperties;

public final class IconButton extends AppCompatButton {
  public IconButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(attrs);
  }

  /**
   * Square edge length in pixels for every icon; any value of zero or less is replaced during
   * construction.
   */
  public int iconSize = -1;

  private void applyAttributes(AttributeSet attrs) {
    TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.IconButton);
    iconSize = ta.getDimensionPixelSize(R.styleable.IconButton_iconSize, iconSize);

    // A missing or non-positive attribute falls back to 32 density-independent pixels, rounded: at
    // density 2.0 this gives (int)(64 + 0.5) = 64.
    if (iconSize <= 0) {
      iconSize = (int) (DisplayProperties.Companion.getOrCreate().getDensity() * 32F + 0.5F);
    }

    Drawable left = ta.getDrawable(R.styleable.IconButton_iconLeft);
    Drawable top = ta.getDrawable(R.styleable.IconButton_iconTop);
    Drawable right = ta.getDrawable(R.styleable.IconButton_iconRight);
    Drawable bottom = ta.getDrawable(R.styleable.IconButton_iconBottom);
    ColorStateList tint = ta.getColorStateList(R.styleable.IconButton_iconTint);
    // Recycled only after every value has been read, since the typed array can't be used
    // afterwards.
    ta.recycle();

    applyTint(left, tint);
    applyTint(top, tint);
    applyTint(right, tint);
    applyTint(bottom, tint);
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
  }

  /**
   * A tinted icon is mutated first, so the tint stays on this button's copy.
   */
  private static void applyTint(Drawable icon, ColorStateList tint) {
    if (icon != null && tint != null) {
      icon.mutate().setTintList(tint);
    }
  }

  /**
   * Intrinsic sizes are ignored: each non-null icon gets bounds 0..iconSize on both axes, and the
   * relative setter then treats left as start and right as end.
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
