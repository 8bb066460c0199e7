/*
 * Routes MotionEvents to onDown, onMove and onUp by action. ACTION_CANCEL calls onUp with
 * cancelled true, and ACTION_UP calls it with false. Every hook defaults to a no-op, so
 * implementers override only the ones they need. toWrapper wraps this listener in a
 * TouchListenerAdapter.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public interface TouchListener {

  default void dispatchTouch(View view, MotionEvent e) {
    // A null view or event is ignored.
    if (view == null || e == null) return;
    // getAction includes pointer-index bits, so pointer events such as ACTION_POINTER_DOWN match
    // no case and are dropped.
    switch (e.getAction()) {
      case MotionEvent.ACTION_DOWN: {
        onDown(view, e);
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        onMove(view, e);
        break;
      }
      case MotionEvent.ACTION_CANCEL: {
        onUp(view, e, true);
        break;
      }
      case MotionEvent.ACTION_UP: {
        onUp(view, e, false);
        break;
      }
    }
  }

  default void onMove(View view, MotionEvent e) {}

  default void onUp(View view, MotionEvent e, boolean cancelled) {}

  default void onDown(View view, MotionEvent e) {}

  default TouchListenerAdapter toWrapper() {
    return new TouchListenerAdapter(this);
  }
}
