/*
 * DragGestureListener2 turns touch events into drag callbacks. A drag starts once the finger has
 * moved more than touchSlop from the down point. After that, every move reports the total offset
 * from that point. Down resets the state, and end or cancel ends the drag before the superclass
 * sees the event.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class DragGestureListener2 extends TouchStateHandler {

    public interface DragListener {
        default void onDrag(float deltaX, float deltaY) {
        }

        default void onDragStateChanged(boolean isDragging) {
        }
    }

    /**
     * The threshold in pixels is taken from the minimum fling velocity setting, which is read once
     * when the object is created.
     */
    public int touchSlop = AppSettings.Companion.getInstance().minFlingVelocity();
    public boolean dragging;
    public final PointF downPoint = new PointF();
    public DragListener listener;

    @Override
    public void onTouchMove(View view, MotionEvent event) {
        super.onTouchMove(view, event);

        // Raw screen coordinates are measured from the down point, so deltas are totals, not
        // per-move steps.
        final float deltaX = event.getRawX() - downPoint.x;
        final float deltaY = event.getRawY() - downPoint.y;

        // Example: down at (0,0) and a move to (3,4) gives a distance of 5, and with a touchSlop
        // of 8 no drag starts yet.
        if (!dragging && distanceFrom(deltaX, deltaY) > touchSlop) {
            dragging = true;
            notifyDragState(true);
        }

        if (isDragging()) {
            notifyDrag(deltaX, deltaY);
        }
    }

    public float distanceFrom(float deltaX, float deltaY) {
        return (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    public final boolean isDragging() {
        return dragging;
    }

    public void notifyDrag(float deltaX, float deltaY) {
        if (listener != null) {
            listener.onDrag(deltaX, deltaY);
        }
    }

    public void notifyDragState(boolean isDragging) {
        if (listener != null) {
            listener.onDragStateChanged(isDragging);
        }
    }

    @Override
    public void onTouchEnd(View view, MotionEvent event, boolean cancelled) {
        // The state is cleared before super runs, so the listener hears false exactly once for
        // each drag.
        if (isDragging()) {
            dragging = false;
            notifyDragState(false);
        }
        super.onTouchEnd(view, event, cancelled);
    }

    @Override
    public void onTouchDown(View view, MotionEvent event) {
        super.onTouchDown(view, event);
        // Clearing the flag here stops a drag whose end was never delivered from leaking into the
        // next gesture.
        dragging = false;
        downPoint.set(event.getRawX(), event.getRawY());
    }
}
