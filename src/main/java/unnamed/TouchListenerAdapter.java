/*
 * Adapts View touch events to an optional TouchListener, which may be null or replaced at any
 * time.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerAdapter
        implements View.OnTouchListener
{
    public TouchListener listener;

    public TouchListenerAdapter(TouchListener listener)
    {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View bodyView, MotionEvent event)
    {
        // Reads the field once, so the null check and the call use the same listener.
        TouchListener listener = this.listener;
        if(listener != null)
        {
            listener.dispatchTouch(bodyView, event);
        }
        // Returns true even with no listener, so the view consumes every touch event.
        return true;
    }
}
