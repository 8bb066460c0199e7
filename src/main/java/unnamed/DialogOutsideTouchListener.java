/*
 * Touch listener that lets the dialog treat touches outside its content area as outside touches.
 * onTouch rebuilds the content bounds from the rectangle given at construction plus the content
 * view's position. It passes inside touches through unconsumed and sends a rewritten copy of each
 * outside touch to Dialog.onTouchEvent.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogOutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    /**
     * Offset added to the content view's left and top to put its bounds in the event's
     * coordinates.
     */
    public final int contentLeft;
    public final int contentTop;
    /**
     * Scaled window touch slop for the dialog's context, read once.
     */
    public final int touchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect contentRect) {
        this.dialog = dialog;
        contentLeft = contentRect.left;
        contentTop = contentRect.top;
        ViewConfiguration viewConfig = ViewConfiguration.get(dialog.getContext());
        touchSlop = viewConfig.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View decorView = v.findViewById(android.R.id.content);
        int decorLeft = contentLeft + decorView.getLeft();
        int decorRight = decorLeft + decorView.getWidth();
        int decorTop = contentTop + decorView.getTop();
        int decorBottom = decorTop + decorView.getHeight();

        RectF innerRect = new RectF(decorLeft, decorTop, decorRight, decorBottom);
        // Returning false leaves inside touches to normal view handling.
        if (innerRect.contains(event.getX(), event.getY())) {
            return false;
        } else {
            MotionEvent moveEvent = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                moveEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }

            // Below API 28 the copy is rewritten to ACTION_DOWN whatever its original action and
            // moved past the slop above and left of the origin; with a slop of 16 that is (-17,
            // -17).
            if (Build.VERSION.SDK_INT < 28) {
                moveEvent.setAction(MotionEvent.ACTION_DOWN);
                moveEvent.setLocation(-(touchSlop + 1), -(touchSlop + 1));
            }

            v.performClick();
            return dialog.onTouchEvent(moveEvent);
        }
    }
}
