package unnamed;

import core.base.arch.activity.BaseActivity;

public final class ActivityGuard extends PromptRuleBase {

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
    // Shown only when a purchase check left an error waiting for this activity.
    return PendingErrorCallback.handler.showPending(activity);
  }
}
