/*
 * A text view that, when a tint resource is given in its styled attributes, applies that color
 * state list to each of its relative compound drawables after inflation.
 */
package core.writer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import e.b.q.w;
import e.i.e.d.f_2;

import common.app.Styleables;
import common.base.util.ArrayUtil;

public class TintTextView extends w {
    public final int tintResId /* 0 : disabled */;

    public TintTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.tintTextView);
        // A value of 0 means no tint attribute was given, and onFinishInflate then leaves the
        // drawables untouched.
        tintResId = a.getResourceId(0, 0);
        a.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (0 != tintResId) {
            final Drawable[] drawables = getCompoundDrawablesRelative();
            for (int i = 0, n = ArrayUtil.size(drawables); i < n; ++i) {
                // The list is resolved with the current theme once for each non-null drawable.
                if (null != drawables[i])
                    drawables[i].setTintList(f_2.b(getResources(), tintResId, getContext().getTheme()));
            }
        }
    }
}
