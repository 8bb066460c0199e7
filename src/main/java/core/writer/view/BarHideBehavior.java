/*
 * Moves a view by the same amounts that an AppBarLayout in the same CoordinatorLayout moves. On
 * each dependency change, the shift of the bar's bottom edge since the previous change goes to
 * ViewHelper, which was given the child's starting Y once, on the first change.
 */
package core.writer.view;

import android.content.Context;
import android.content.res.TypedArray;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import core.writer.R;

public class BarHideBehavior extends CoordinatorLayout.Behavior<View> {
    public static final String TAG = BarHideBehavior.class.getSimpleName();

    private final ViewHelper offsetHelper;

    private boolean initialized;
    private int lastBottom;

    public BarHideBehavior() {
        offsetHelper = new ViewHelper(0, 4);
    }

    public BarHideBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BarHideBehavior);
        int fold = typedArray.getInt(0, 0);
        // Only the size of the speed counts: an XML value of -6 becomes 6.
        int speed = Math.abs(typedArray.getInt(1, 4));
        typedArray.recycle();

        offsetHelper = new ViewHelper(fold, speed);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        boolean b = super.onDependentViewChanged(parent, child, dependency);

        if (!initialized) {
            initialized = true;
            offsetHelper.setOrigin(child.getY());
        }

        int bottom = dependency.getBottom();
        // Zero marks that there is no earlier reading, so the first change yields a shift of 0
        // rather than the whole bottom value.
        if (lastBottom == 0) {
            lastBottom = bottom;
        }
        // The bottom going from 200 to 150 gives y = 50, and going back from 150 to 200 gives -50.
        int y = lastBottom - bottom;
        if (y != 0) {
            offsetHelper.offset(child, y);
        }
        lastBottom = bottom;

        return b;
    }
}
