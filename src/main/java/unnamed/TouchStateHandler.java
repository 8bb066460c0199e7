/*
 * Turns touch callbacks into a touched or not-touched signal for an optional StateListener. A down
 * event reports true with no cancel flag, and a touch end reports false together with whether the
 * gesture was cancelled. The other callbacks only defer to the TouchDispatcher defaults.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class TouchStateHandler implements TouchDispatcher {
    
    /**
     * May stay null, in which case notifications are dropped.
     */
    public TouchStateHandler.StateListener listener;
    
    @Override
    public void dispatchTouch(View view, MotionEvent event) {
        TouchDispatcher.super.dispatchTouch(view, event);
    }
    
    @Override
    public void onTouchDown(View view, MotionEvent event) {
        TouchDispatcher.super.onTouchDown(view, event);
        // Mask bit 2 selects the default for cancelled, so the listener receives null here.
        onTouchingStateChanged$default(this, true, null, 2, null);
    }
    
    @Override
    public void onTouchMove(View view, MotionEvent event) {
        TouchDispatcher.super.onTouchMove(view, event);
    }
    
    @Override
    public void onTouchEnd(View view, MotionEvent event, boolean cancelled) {
        TouchDispatcher.super.onTouchEnd(view, event, cancelled);
        onTouchingStateChanged(false, cancelled);
    }
    
    public void onTouchingStateChanged(boolean touched, Boolean cancelled) {
        if (listener != null) {
            listener.onTouchingStateChanged(touched, cancelled);
        }
    }
    
    @Override
    public TouchState toTouchListener() {
        return TouchDispatcher.super.toTouchListener();
    }
    
    public interface StateListener {
        default void onTouchingStateChanged(boolean touched, Boolean cancelled) {
        }
    }
    
    /**
     * Default-argument bridge for 'onTouchingStateChanged'.
     */
    public static void onTouchingStateChanged$default(TouchStateHandler touchStateHandler, boolean touched, Boolean cancelled, int mask, Object superMarker) {
        // A non-null marker means a super call, which this bridge rejects; otherwise mask bit 2
        // replaces cancelled with null.
        if (superMarker == null) {
            if ((mask & 2) != 0) {
                cancelled = null;
            }
            touchStateHandler.onTouchingStateChanged(touched, cancelled);
        } else {
            ErrorUtils3.throwUnsupported("Super calls with default arguments not supported in this target, function: onTouchingStateChanged");
        }
    }
}
