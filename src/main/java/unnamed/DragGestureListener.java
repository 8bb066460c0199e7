/*
 * Forwards TouchListener drag events to a DragHost. When a drag begins, it can stop the host
 * view's parent from intercepting touches, which it undoes at drag end. It also records the
 * top-left corner of the host's animation bounds. Each later move is checked against that corner,
 * and moves past the host's threshold go to the host's Callbacks2 along with the view's position.
 * Enabled and state changes reach the callbacks only when they are present.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class DragGestureListener extends TouchListener {
    public final DragHost host;
    public final PointF startPoint;

    @Override
    public void onDragBegin(View view, MotionEvent event) {
        view.getClass();
        event.getClass();
        super.onDragBegin(view, event);
        // Disallowing interception keeps a scrolling parent from taking over the gesture mid-drag;
        // onDragEnd releases it.
        if (this.host.shouldDisallowIntercept()) {
            ViewParent parent = this.host.getView().getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        // The same PointF is overwritten on every drag, so each move compares against the corner
        // where the current drag started.
        RectF bounds = this.host.getAnimations().getBounds();
        PointF start = this.startPoint;
        start.set(bounds.left, bounds.top);
    }

    @Override
    public void onDragEnd(View view, MotionEvent event, boolean flag) {
        view.getClass();
        event.getClass();
        super.onDragEnd(view, event, flag);
        if (this.host.shouldDisallowIntercept()) {
            ViewParent parent = this.host.getView().getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }

    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        super.onEnabledChanged(enabled);
        Callbacks2 callbacks = this.host.getCallbacks();
        if (callbacks != null) {

            callbacks.onVisibilityChanged(enabled);
        }
    }

    @Override
    public void onMove(float x, float y) {
        super.onMove(x, y);
        // Arguments are interleaved as start x, current x, start y, current y.
        if (this.host.getAnimations().isBeyondThreshold(startPoint.x, x, startPoint.y, y)) {

            Callbacks2 callbacks = this.host.getCallbacks();
            if (callbacks != null) {

                // Reports the view's current x and y next to the touch x and y.
                callbacks.onInsets(this.host.getView().getX(), x, this.host.getView().getY(), y);
            }
        }
    }

    @Override
    public void onStateChanged(boolean state, Boolean extra) {
        super.onStateChanged(state, extra);
        Callbacks2 callbacks = this.host.getCallbacks();
        if (callbacks != null) {

            callbacks.onStateChanged(state, extra);
        }
    }

    public final DragHost getHost() {
        return host;
    }

    public DragGestureListener(DragHost dragHost) {
        super();
        dragHost.getClass();
        this.host = dragHost;
        // Allocated once and reused across drags.
        this.startPoint = new PointF();
    }
}
