/*
 * Adapts a click callback to Function1 so it can be passed where a one-argument function is
 * expected. invoke casts its argument to View, so anything else fails with a ClassCastException.
 * The View is then ignored. The optional callback runs first. If feedback is enabled, the popup
 * bound to feedbackHandle is dismissed afterwards.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewClickHandler implements Function1 {
  public final ResultFunction<Unit> onClick;
  public final boolean hasFeedback;
  public final ViewCenterer feedbackHandle;

  public ViewClickHandler(
      ResultFunction<Unit> onClick,
      boolean hasFeedback,
      ViewCenterer feedbackHandle
  ) {
    this.onClick = onClick;
    this.hasFeedback = hasFeedback;
    this.feedbackHandle = feedbackHandle;
  }

  @Override
  public Object invoke(Object view) {
    handleClick((View) view);
    return Unit.INSTANCE;
  }

  public final void handleClick(View target) {
    ResultFunction<Unit> onClick = this.onClick;
    boolean hasFeedback = this.hasFeedback;
    ViewCenterer feedbackHandle = this.feedbackHandle;
    // A null callback is allowed and only skips this step.
    if (onClick != null) {
      onClick.invoke();
    }
    if (hasFeedback) {
      // When hasFeedback is true, feedbackHandle must not be null, or this line throws.
      PopupLifecycleBinder.dismissSafely(feedbackHandle.getBinder());
    }
  }
}
