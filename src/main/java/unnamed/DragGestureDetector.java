/*
 * Turns touch callbacks into drag events. onDown records the raw start point. onMove measures the
 * offset from that point and, once its length exceeds touchSlop, reports that dragging began and
 * then reports every offset. onUp reports the end. Offsets are measured from the down point, not
 * from the previous move, and use screen coordinates, so moving the view does not shift them.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class DragGestureDetector extends TouchListenerBase {
    public DragListener listener3;
    public boolean dragging;
    public int touchSlop = Dimens.INSTANCE.getDensity().getTouchSlop();
    public final PointF startPoint = new PointF();

    @Override
    public void onMove(View view, MotionEvent event) {
        view.getClass();
        event.getClass();
        super.onMove(view, event);
        float dx = event.getRawX() - startPoint.x;
        float dy = event.getRawY() - startPoint.y;
        // Example: dx 6 and dy 8 give a distance of 10, which starts a drag when the slop is 8.
        // The move that crosses the slop is reported immediately.
        if (!dragging && computeDistance(dx, dy) > touchSlop) {
            dragging = true;
            notifyDraggingChanged(true);
        }
        if (dragging) {
            notifyDragMove(dx, dy);
        }
    }

    public float computeDistance(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

    public final boolean isDragging() {
        return dragging;
    }

    public void notifyDragMove(float dx, float dy) {
        DragListener listener = listener3;
        if (listener != null) {
            listener.onDragMove(dx, dy);
        }
    }

    public void notifyDraggingChanged(boolean dragging) {
        DragListener listener = listener3;
        if (listener != null) {
            listener.onDraggingChanged(dragging);
        }
    }

    @Override
    public void onUp(View view, MotionEvent event, boolean cancelled) {
        view.getClass();
        event.getClass();
        if (dragging) {
            dragging = false;
            notifyDraggingChanged(false);
        }
        super.onUp(view, event, cancelled);
    }

    @Override
    public void onDown(View view, MotionEvent event) {
        view.getClass();
        event.getClass();
        super.onDown(view, event);
        dragging = false;
        startPoint.set(event.getRawX(), event.getRawY());
    }

    /**
     * Both callbacks default to doing nothing, so a listener overrides only what it needs.
     */
    public interface DragListener {
        default void onDragMove(float dx, float dy) {
        }

        default void onDraggingChanged(boolean dragging) {
        }
    }
}
