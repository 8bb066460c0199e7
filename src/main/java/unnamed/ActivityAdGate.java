/*
 * Declares a gate that decides, per activity, route context and rate dialog, whether the dialog
 * may be shown or dismissed.
 */
package unnamed;

import core.base.arch.activity.BaseActivity;

public interface ActivityAdGate {
    boolean canDismiss(RouteContext navigationViewModel, BaseActivity activity, RateDialogBase dialogFragment);

    boolean canShow(RouteContext navigationViewModel, BaseActivity activity, RateDialogBase dialogFragment);
}
