/*
 * Prompt rule that always allows the dialog to show. It allows dismissal only when the shared
 * config registry's applyConfig returns true for that dialog.
 */
package unnamed;

import core.base.arch.activity.BaseActivity;

public final class ActivityActionRule extends PromptRuleBase {
	public ActivityActionRule() {
		super(null);
	}

	@Override
	public boolean canShow(RouteContext ruleContext, BaseActivity activity, RateDialogBase view) {
		return true;
	}

	@Override
	public boolean canDismiss(RouteContext ruleContext, BaseActivity activity, RateDialogBase view) {
		return MmkvConfigStore.getThrowValue().getRegistry().applyConfig(view);
	}
}
