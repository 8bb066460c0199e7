/*
 * Touch listener for a dialog's window view that lets touches inside the content area pass through
 * and hands touches outside it to Dialog.onTouchEvent, so the dialog's own outside-touch handling
 * applies.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int touchSlop;
    public final int insetLeft;
    public final int insetTop;

    public DialogTouchListener(Dialog dialog, Rect decorInsets) {
        this.dialog = dialog;
        insetLeft = decorInsets.left;
        insetTop = decorInsets.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        View floatingView = view.findViewById(android.R.id.content);
        // Content bounds are shifted by the decor insets given to the constructor, because the
        // content view's left and top are relative to its parent.
        RectF dialogBounds = new RectF(
                floatingView.getLeft() + insetLeft,
                floatingView.getTop() + insetTop,
                floatingView.getLeft() + insetLeft + floatingView.getWidth(),
                floatingView.getTop() + insetTop + floatingView.getHeight());

        if (dialogBounds.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }

        MotionEvent transformedEvent = MotionEvent.obtain(motionEvent);
        // A release outside the bounds becomes ACTION_OUTSIDE. Before Android P the event is then
        // overwritten as ACTION_DOWN at (-touchSlop-1, -touchSlop-1); a slop of 16 gives (-17,
        // -17), just beyond the slop margin.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            transformedEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            transformedEvent.setAction(MotionEvent.ACTION_DOWN);
            transformedEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        view.performClick();
        return dialog.onTouchEvent(transformedEvent);
    }
}
