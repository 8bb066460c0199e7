/*
 * Touch listener that delegates to the TouchListener defaults and reports touch state to an
 * optional TouchingStateListener. onDown reports true with a null consume, and onUp reports false
 * with the consume flag it received. onMove, onCancel and getTouchConfig only delegate, and
 * onCancel itself sends no notification.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class TouchListenerBase implements TouchListener {

    public interface TouchingStateListener {
        /**
         * Does nothing by default, so implementers override it only where they need the state.
         */
        default void onTouchingStateChanged(boolean down,Boolean consume){}
    }

    public TouchingStateListener listener;

    /**
     * Default-argument helper. Mask bit 2 replaces consume with null. A non-null marker raises an
     * unsupported error instead of notifying.
     */
    public static void notifyTouchingStateChanged$default(TouchListenerBase base, boolean down, Boolean consume, int mask, Object marker) {
        if (marker == null) {
            base.notifyTouchingStateChanged(down, (mask & 2) != 0 ? null : consume);
            return;
        }
        UnsupportedErrors.raise("Super calls with default arguments not supported in this target, function: onTouchingStateChanged");
    }

    @Override
    public void onMove(View v, MotionEvent e) {
        TouchListener.super.onMove(v, e);
    }

    @Override
    public void onUp(View v, MotionEvent e, boolean consume) {
        v.getClass();
        e.getClass();
        TouchListener.super.onUp(v,e,consume);
        notifyTouchingStateChanged(false,consume);
    }

    @Override
    public void onCancel(View v, MotionEvent e) {
        TouchListener.super.onCancel(v, e);
    }

    @Override
    public void onDown(View v, MotionEvent e) {
        v.getClass();
        e.getClass();
        TouchListener.super.onDown(v,e);
        // Mask 2 makes consume null, so listeners receive (true, null) on each down.
        notifyTouchingStateChanged$default(this, true, null, 2, null);
    }

    public void notifyTouchingStateChanged(boolean down,Boolean consume){
        // The field is read once into a local, so the null check and the call use the same
        // listener.
        TouchingStateListener listener = this.listener;
        if (listener != null){
            listener.onTouchingStateChanged(down, consume);
        }
    }

    @Override
    public TouchConfig getTouchConfig() {
        return TouchListener.super.getTouchConfig();
    }
}
