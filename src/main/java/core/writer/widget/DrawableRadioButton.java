/*
 * A radio button that reads four compound drawables and one tint from the same styled attributes
 * as DrawableButton, tints them, and sizes them all to one square before setting them.
 */
package core.writer.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import e.b.q.q;

import common.app.Styleables;
import common.app.util.DateUtil;
import common.base.util.DisplayUtil;

public class DrawableRadioButton extends q {
    public int drawableSize;

    public DrawableRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.drawableButton);
        // The size comes from index 2, defaulting to 64 px in the layout editor and 32 dp
        // otherwise. Left, top, right and bottom come from indexes 3, 4, 1 and 0, and the tint
        // from index 5.
        drawableSize = a.getDimensionPixelSize(2, isInEditMode()
                ? 64 : DisplayUtil.dpToPx(32.0F));
        final Drawable leftDrawable = a.getDrawable(3);
        final Drawable topDrawable = a.getDrawable(4);
        final Drawable rightDrawable = a.getDrawable(1);
        final Drawable bottomDrawable = a.getDrawable(0);
        final ColorStateList tint = a.getColorStateList(5);
        a.recycle();
        DateUtil.applyTint(this, leftDrawable, tint);
        DateUtil.applyTint(this, topDrawable, tint);
        // The right drawable alone is tinted with the mirrored variant.
        DateUtil.applyTintMirrored(this, rightDrawable, tint, true);
        DateUtil.applyTint(this, bottomDrawable, tint);
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable,
                rightDrawable, bottomDrawable);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top,
                                                        Drawable right, Drawable bottom) {
        // Bounds are forced to a drawableSize square, ignoring the intrinsic size. Unlike
        // DrawableButton, setCompoundDrawables keeps left and right fixed rather than treating
        // them as start and end.
        if (null != left) left.setBounds(0, 0, drawableSize, drawableSize);
        if (null != right) right.setBounds(0, 0, drawableSize, drawableSize);
        if (null != top) top.setBounds(0, 0, drawableSize, drawableSize);
        if (null != bottom) bottom.setBounds(0, 0, drawableSize, drawableSize);
        setCompoundDrawables(left, top, right, bottom);
    }
}
