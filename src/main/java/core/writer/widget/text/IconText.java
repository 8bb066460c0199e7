/*
 * A text view whose compound drawables, read from its styled attributes, are drawn as squares of
 * one size, iconSize. The constructor resolves the size, reads the four drawables and a shared
 * tint, tints them and places them. The overridden setCompoundDrawablesWithIntrinsicBounds then
 * gives every non-null drawable iconSize bounds and places them relative to layout direction.
 */
package core.writer.widget.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.AttrIds5;
import unnamed.Dimens;
import unnamed.Ids;

public final class IconText extends AppCompatTextView {

    /**
     * -1 means no size yet, used as the attribute default until applyAttributes sets a positive
     * pixel size.
     */
    public int iconSize;

    public IconText(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconSize = -1;
        applyAttributes(attrs);
    }

    private final void applyAttributes(AttributeSet attrs) {
        TypedArray typedArray = this.getContext().obtainStyledAttributes(
            attrs, AttrIds5.iconTextStyleable
        );
        this.iconSize = typedArray.getDimensionPixelSize(
            AttrIds5.iconTextIconSize,
            this.iconSize
        );
        // A missing or non-positive size falls back to 32dp, rounded: at density 2.0 this is 32 *
        // 2 + 0.5 = 64.5, truncated to 64 px.
        if (this.iconSize <= 0) {
            this.iconSize = (int) (32.0F * Dimens.density.get().getDensity() + 0.5F);
        }

        Drawable start = typedArray.getDrawable(AttrIds5.iconTextDrawableStart);
        Drawable top = typedArray.getDrawable(AttrIds5.iconTextDrawableTop);
        Drawable end = typedArray.getDrawable(AttrIds5.iconTextDrawableEnd);
        Drawable bottom = typedArray.getDrawable(AttrIds5.iconTextDrawableBottom);

        ColorStateList tint = typedArray.getColorStateList(AttrIds5.iconTextIconTint);

        // The array is recycled only after every value has been read into locals.
        typedArray.recycle();
        Ids.applyTint(this, start, tint);
        Ids.applyTint(this, top, tint);
        // Only the end drawable goes through applyTintWithFlag with true; the other three use
        // applyTint.
        Ids.applyTintWithFlag(this, end, tint, true);
        Ids.applyTint(this, bottom, tint);

        this.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (left != null) {
            left.setBounds(0, 0, this.iconSize, this.iconSize);
        }

        if (right != null) {
            right.setBounds(0, 0, this.iconSize, this.iconSize);
        }

        if (top != null) {
            top.setBounds(0, 0, this.iconSize, this.iconSize);
        }

        if (bottom != null) {
            bottom.setBounds(0, 0, this.iconSize, this.iconSize);
        }

        this.setCompoundDrawablesRelative(left, top, right, bottom);
    }
}
