/*
 * A ViewPager that mirrors itself for right-to-left layout by rotating around the Y axis, and that
 * ignores touch events whose handling throws IllegalArgumentException. The mirrored flag is set on
 * the first RTL change. After that, onViewAdded rotates each child added later the same way as the
 * children present at that moment.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class RtlMirrorLayout extends ViewPager {
    public boolean mirrored;

    public RtlMirrorLayout(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        event.getClass();

        // An IllegalArgumentException from the pager is swallowed, and the event is reported as
        // not intercepted.
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;

        }
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // Rotating the layout and each child by 180° mirrors child
        // positions, while each child's own content, flipped twice, reads normally.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            mirrored = true;
            setRotationY(180.0F);

            int childCount = getChildCount();

            for (int child = 0; child < childCount; child++) {
                getChildAt(child).setRotationY(180.0F);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getClass();

        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;

        }
    }

    @Override
    public void onViewAdded(View child) {
        // The rotation is set before the superclass callback runs.
        if (mirrored
                && child != null) {
            child.setRotationY(180.0F);

        }
        super.onViewAdded(child);
    }
}
