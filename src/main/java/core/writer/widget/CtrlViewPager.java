/*
 * While lockHorizontal is set, rewrites the x of every MOVE event to the x recorded at DOWN, so
 * the pager sees no sideways motion and does not swipe. The y coordinate is left untouched.
 */
package core.writer.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CtrlViewPager extends ViewPager {
    public static final String TAG = CtrlViewPager.class.getSimpleName();

    private boolean lockHorizontal;
    private float lastX;

    public CtrlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtrlViewPager setLockHorizontal(boolean lockHorizontal) {
        this.lockHorizontal = lockHorizontal;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded even while unlocked, so turning the lock on mid-gesture pins x to where
                // that gesture began.
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lockHorizontal) {
                    ev.setLocation(lastX, ev.getY());
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
