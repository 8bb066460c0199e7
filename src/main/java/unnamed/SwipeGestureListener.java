/*
 * On touch down, if the owner asks for it, the parent is told not to intercept events, and the
 * top-left of the mover's bounds is saved in lastPoint. On touch up the parent may intercept
 * again. A drag move reaches the listener only when the mover says it can scroll from the saved
 * point; the listener then gets the view's current x and y. Each override calls the superclass
 * first, and each forward is skipped when the listener is null.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Extension of {@link TouchEventDelegate} that forwards drag moves, dragging state and touching
 * state of a {@link SwipeOwner} to the owner's {@link SwipeCallbacks}.
 */
public class SwipeGestureListener extends TouchEventDelegate {
    public final SwipeOwner owner;
    public final PointF lastPoint;

    public SwipeGestureListener(SwipeOwner owner) {
        super();
        this.owner = owner;
        lastPoint = new PointF();
    }

    @Override
    public void onDragMove(float dx, float dy) {
        super.onDragMove(dx, dy);
        // lastPoint is set only in onDown, so every move in a gesture is checked against the
        // starting bounds rather than the previous move.
        if (owner.getMover().canScrollBy(lastPoint.x, dx, lastPoint.y, dy)) {
            SwipeCallbacks listener = owner.getListener();
            if (listener != null) {
                listener.onDragMove(owner.getView().getX(), dx, owner.getView().getY(), dy);
            }
        }

    }

    public final SwipeOwner getOwner() {
        return this.owner;
    }

    @Override
    public void onUp(View v, MotionEvent event, boolean longPress) {
        super.onUp(v, event, longPress);
        // Uses the same condition as onDown, so the disallow flag is cleared only in the case
        // where onDown set it.
        if (owner.requestsDisallowIntercept()) {
            ViewParent parent = owner.getView().getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }

    }

    @Override
    public void onDown(View v, MotionEvent event) {
        super.onDown(v, event);
        if (owner.requestsDisallowIntercept()) {
            ViewParent parent = owner.getView().getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        // remember where the bounds started when the touch began
        RectF bounds = owner.getMover().snapshotBounds();
        lastPoint.set(bounds.left, bounds.top);
    }

    @Override
    public void onTouchingStateChanged(boolean touching, Boolean isLongPress) {
        super.onTouchingStateChanged(touching, isLongPress);
        SwipeCallbacks listener = owner.getListener();
        if (listener != null) {
            listener.onTouchingStateChanged(touching, isLongPress);
        }

    }

    @Override
    public void onDraggingChanged(boolean dragging) {
        super.onDraggingChanged(dragging);
        SwipeCallbacks listener = owner.getListener();
        if (listener != null) {
            listener.onDraggingChanged(dragging);
        }

    }
}
