/*
 * Adapts a click into a Kotlin Function1: the click runs the optional onClick callback and then,
 * when dismissOnClick is set, passes the tracker's binder to PopupLifecycleBinder.dismissSafely.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewClickListener implements Function1 {
  public final ResultFunction<Unit> onClick;
  public final boolean dismissOnClick;
  public final ViewCenterer tracker;

  public final void onViewClicked(View view) {
    // getClass makes a null view fail with NullPointerException before any callback runs.
    view.getClass();
    if (this.onClick != null) {
      this.onClick.invoke();
    }
    if (this.dismissOnClick) {
      PopupLifecycleBinder.dismissSafely(this.tracker.getBinder());
    }

  }

  /**
   * Returns Unit to fit the Function1 function shape.
   */
  @Override
  public Object invoke(Object view) {
    // An argument that is not a View throws ClassCastException here, before onClick runs.
    this.onViewClicked((View)view);
    return Unit.INSTANCE;
  }

  public ViewClickListener(ResultFunction<Unit> onClick, boolean dismissOnClick, ViewCenterer tracker) {
    this.onClick = onClick;
    this.dismissOnClick = dismissOnClick;
    this.tracker = tracker;
  }
}
