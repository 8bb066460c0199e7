/*
 * Routes raw touch events to overridable down, move and end callbacks, telling the end callback
 * whether the gesture was cancelled. toTouchListener wraps the dispatcher in a TouchState.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public interface TouchDispatcher {
  default void onTouchDown(View view, MotionEvent event) {
  }
  
  default void onTouchMove(View view, MotionEvent event) {
  }
  
  default void onTouchEnd(View view, MotionEvent event, boolean cancelled) {
  }
  
  default void dispatchTouch(View view, MotionEvent event) {
    // A null view or event is ignored. Other action values, such as ACTION_POINTER_DOWN, reach no
    // callback.
    if (view != null && event != null) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          this.onTouchDown(view, event);
          break;
        case MotionEvent.ACTION_UP:
          this.onTouchEnd(view, event, false);
          break;
        case MotionEvent.ACTION_MOVE:
          this.onTouchMove(view, event);
          break;
        case MotionEvent.ACTION_CANCEL:
          this.onTouchEnd(view, event, true);
      }
    
    }
    
  }
  
  default TouchState toTouchListener() {
    return new TouchState(this);
  }
}
