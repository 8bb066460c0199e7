/*
 * Mirrors a pager for right-to-left layouts by rotating the whole view 180 degrees about its Y
 * axis and rotating each page back again. It also catches IllegalArgumentException from the
 * superclass touch handling and reports the event as unhandled.
 */
package core.writer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import e2.PagerView;

public class RtlViewPager extends PagerView {
    /**
     * Set only on an RTL change and never reset by this class; onViewAdded reads it so later pages
     * get the same counter-rotation.
     */
    public boolean isRtl;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException from the superclass yields false, so the gesture is not
        // intercepted.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public RtlViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            isRtl = true;
            setRotationY(180); //in this way, only the scrolling direction is changed
            // Only children attached now are flipped here; pages added afterwards are handled in
            // onViewAdded.
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                getChildAt(i).setRotationY(180); //flip each page back so its content is not mirrored
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same handling as onInterceptTouchEvent: the event is reported as not consumed.
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }


    @Override
    public void onViewAdded(View child) {
        // Pages added after RTL was detected get the same flip as the loop above; null children
        // are skipped.
        if (isRtl && child != null) child.setRotationY(180);
        super.onViewAdded(child);
    }
}
