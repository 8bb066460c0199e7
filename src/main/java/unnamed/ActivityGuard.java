package unnamed;

import core.base.arch.activity.BaseActivity;

public final class ActivityGuard extends BaseComponent {

  public ActivityGuard() {
    super(null);
  }

  @Override
  public boolean canShow(RouteContext context, BaseActivity activity, RateDialogBase overlay) {
    // Showing is never blocked here.
    return true;
  }

  @Override
  public boolean canDismiss(RouteContext context, BaseActivity activity, RateDialogBase overlay) {
    // Dismissal is allowed only when onActivityStarted returns true for this activity.
    return ActivityErrorCallback.Companion.onActivityStarted(activity);
  }
}
