/*
 * Abstract adapter joining drag, touching-state and touch listener interfaces. Each callback is
 * overridden only to call one chosen interface's default, so subclasses inherit fixed behavior and
 * can override just the callbacks they need.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public abstract class TouchEventDelegate implements
    DragGestureDetector.DragListener,
    TouchListenerBase.TouchingStateListener,
    TouchListener {

    @Override
    public void onDown(View view, MotionEvent event) {
        // onDown, onTouchUp, onTouchMove and onTouchCancel use TouchListener's defaults; onDrag
        // and onDragStateChanged use DragListener's.
        TouchListener.super.onDown(view, event);
    }

    @Override
    public void onDrag(float dx, float dy) {
        DragGestureDetector.DragListener.super.onDrag(dx, dy);
    }

    @Override
    public void onTouchUp(View view, MotionEvent event, boolean cancelled) {
        TouchListener.super.onTouchUp(view, event, cancelled);
    }

    @Override
    public void onTouchMove(View view, MotionEvent event) {
        TouchListener.super.onTouchMove(view, event);
    }

    @Override
    public void onTouchCancel(View view, MotionEvent event) {
        TouchListener.super.onTouchCancel(view, event);
    }

    @Override
    public void onTouchingStateChanged(boolean touching, Boolean previous) {
        TouchListenerBase.TouchingStateListener.super.onTouchingStateChanged(touching, previous);
    }

    @Override
    public void onDragStateChanged(boolean dragging) {
        DragGestureDetector.DragListener.super.onDragStateChanged(dragging);
    }
}
