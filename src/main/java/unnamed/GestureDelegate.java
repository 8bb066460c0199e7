/*
 * Forwards every gesture callback to an optional delegate listener and falls back to the base
 * SimpleOnGestureListener when the delegate is null. For the boolean callbacks the delegate's
 * answer replaces the base one. For onLongPress and onShowPress the base method runs first and the
 * delegate is then called as well. The delegate field is public and mutable, so each callback
 * reads it once into a local and uses whatever is set at that moment.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GestureDelegate extends GestureDetector.SimpleOnGestureListener {

    public GestureDetector.SimpleOnGestureListener delegate;

    /**
     * Constructor shape Kotlin uses for default arguments: bit 1 of mask drops the passed
     * delegate, so mask 1 builds a listener with no delegate while mask 0 keeps it; marker is not
     * used.
     */
    public GestureDelegate(GestureDetector.SimpleOnGestureListener delegate, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : delegate);
    }

    public GestureDelegate(GestureDetector.SimpleOnGestureListener delegate) {
        this.delegate = delegate;
    }

    /**
     * The delegate's return value is passed back unchanged, so it alone decides whether the event
     * counts as handled; the base method is not called then.
     */
    @Override
    public boolean onContextClick(MotionEvent event) {
        var thisDelegate = this.delegate;

        if (thisDelegate != null) {
            return thisDelegate.onContextClick(event);
        }
        else {
            return super.onContextClick(event);
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        var thisDelegate = this.delegate;

        if (thisDelegate != null) {
            return thisDelegate.onDoubleTap(event);
        }
        else {
            return super.onDoubleTap(event);
        }
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        var thisDelegate = this.delegate;

        if (thisDelegate != null) {
            return thisDelegate.onDoubleTapEvent(event);
        }
        else {
            return super.onDoubleTapEvent(event);
        }
    }

    @Override
    public boolean onDown(MotionEvent event) {
        var thisDelegate = this.delegate;

        if (thisDelegate != null) {
            return thisDelegate.onDown(event);
        }
        else {
            return super.onDown(event);
        }
    }

    /**
     * Both events and both velocities reach the delegate unchanged.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        var thisDelegate = this.delegate;

        if (thisDelegate != null) {
            return thisDelegate.onFling(e1, e2, velocityX, velocityY);
        }
        else {
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    /**
     * Unlike the boolean callbacks, the base method always runs here and the delegate is called
     * afterwards.
     */
    @Override
    public void onLongPress(MotionEvent event) {
        super.onLongPress(event);

        var thisDelegate = this.delegate;

        if (thisDelegate != null) {
            thisDelegate.onLongPress(event);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        var thisDelegate = this.delegate;

        if (thisDelegate != null) {
            return thisDelegate.onScroll(e1, e2, distanceX, distanceY);
        }
        else {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public void onShowPress(MotionEvent event) {
        super.onShowPress(event);

        var thisDelegate = this.delegate;

        if (thisDelegate != null) {
            thisDelegate.onShowPress(event);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        var thisDelegate = this.delegate;

        if (thisDelegate != null) {
            return thisDelegate.onSingleTapConfirmed(event);
        }
        else {
            return super.onSingleTapConfirmed(event);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        var thisDelegate = this.delegate;

        if (thisDelegate != null) {
            return thisDelegate.onSingleTapUp(event);
        }
        else {
            return super.onSingleTapUp(event);
        }
    }
}
