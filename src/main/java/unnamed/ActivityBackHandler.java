/*
 * Prompt rule whose show check only reads an enabled flag from MmkvConfigStore's native value, and
 * whose dismiss check queues an ActivityBackDialog popup on the context's dialog component.
 */
package unnamed;

import core.base.arch.activity.BaseActivity;

public final class ActivityBackHandler extends PromptRuleBase {

    public ActivityBackHandler() {
        super(null);
    }

    @Override
    public boolean canShow(RouteContext event, BaseActivity activity, RateDialogBase context) {
        event.getClass();
        activity.getClass();
        context.getClass();
        return MmkvConfigStore.getNativeValue().isEnabled();
    }

    @Override
    public boolean canDismiss(RouteContext event, BaseActivity activity, RateDialogBase context) {
        event.getClass();
        activity.getClass();
        context.getClass();
        DialogView2 dialogView = ComponentAccess.getComponent(context);
        if (dialogView != null) {
            dialogView.enqueue(new PopupPack(ActivityBackDialog.class, null, 2, null), false);
            // The result is true only when a dialog component existed and the popup was queued;
            // otherwise it is false.
            return true;
        }
        return false;
    }
}
