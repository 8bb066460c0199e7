/*
 * Tells a listener when a touch gesture starts and ends, then lets CoordinatorLayout dispatch the
 * event unchanged. DOWN reports true while UP and CANCEL both report false, so an interrupted
 * gesture is closed just like a finished one.
 */
package core.writer.view;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TouchCoordinatorLayout extends CoordinatorLayout {
    public static final String TAG = TouchCoordinatorLayout.class.getSimpleName();

    private OnDispatchListener listener;

    public TouchCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (listener != null) {
            // The raw action is compared, so MOVE and extra-finger actions report nothing.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    listener.onDispatch(true);
                    break;
                case MotionEvent.ACTION_UP:
                    listener.onDispatch(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    listener.onDispatch(false);
                    break;
            }
        }
        // The listener only observes; it cannot consume or alter the event.
        return super.dispatchTouchEvent(ev);
    }

    public TouchCoordinatorLayout setOnDispatchListener(OnDispatchListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnDispatchListener {
        void onDispatch(boolean down);
    }
}
