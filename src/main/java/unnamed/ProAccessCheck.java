/*
 * A feature check whose first step always passes and whose second passes only when
 * ProAccess.checker allows the activity.
 */
package unnamed;

import core.base.arch.activity.BaseActivity;

public final class ProAccessCheck extends BaseFeature {
    public ProAccessCheck() {
        super(null);
    }

    @Override
    public boolean handleFirst(
            final FeatureContext context,
            final BaseActivity activity,
            final EventArg event) {
        return true;
    }

    @Override
    public boolean handleSecond(
            final FeatureContext context,
            final BaseActivity activity,
            final EventArg event) {
        // Context and event are ignored; only the activity decides.
        return ProAccess.checker.isAllowed(activity);
    }
}
