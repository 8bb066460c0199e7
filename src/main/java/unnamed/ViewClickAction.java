/*
 * Click callback for a view: runs the optional action, then, when dismissOnClick is set, records a
 * gesture on the tracker's host.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewClickAction implements UnaryFunction {
  public final Function0<Unit> onClickAction;
  public final boolean dismissOnClick;
  public final ContentAlignment tracker;

  public ViewClickAction(Function0<Unit> onClickAction, boolean dismissOnClick, ContentAlignment tracker) {
    this.onClickAction = onClickAction;
    this.dismissOnClick = dismissOnClick;
    this.tracker = tracker;
  }

  public Object invoke(Object view) {
    // The argument must be a View, or the cast throws ClassCastException.
    this.handleClick((View) view);
    return Unit.INSTANCE;
  }

  public final void handleClick(View view) {
    Function0<Unit> action = this.onClickAction;
    // A null action is skipped; dismissal tracking still applies.
    if (action != null) {
      action.invoke();
    }

    if (this.dismissOnClick) {
      Gesture.track(this.tracker.getHost());
    }

  }
}
