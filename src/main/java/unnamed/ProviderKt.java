/*
 * Gives an ActivityLauncher for either an Activity or a plain Context, each through its own
 * navigator factory after a null check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class ProviderKt {
    public static final ActivityLauncher forActivity(Activity activity) {
        activity.getClass();
        return ActivityNavigator.Companion.create(activity);
    }

    public static final ActivityLauncher forContext(Context context) {
        context.getClass();
        return ContextNavigator.FACTORY.create(context);
    }
}
