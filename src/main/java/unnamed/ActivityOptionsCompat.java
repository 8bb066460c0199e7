/*
 * Wraps the platform ActivityOptions so that a pending-intent background start mode can be set on
 * any API level and the options turned into a Bundle. makeBasic returns the wrapping subclass. Its
 * setter picks a platform call by SDK_INT, and its toBundle reads the wrapped options.
 */
package unnamed;

import android.app.ActivityOptions;
import android.os.Build;
import android.os.Bundle;

public class ActivityOptionsCompat {
    public static ActivityOptionsCompat makeBasic() {
        return new ActivityOptionsImpl(ActivityOptions.makeBasic());
    }

    public Bundle toBundle() {
        throw null;
    }

    public ActivityOptionsCompat setPendingIntentBackgroundStartMode(int pendingIntentMutability) {
        throw null;
    }

    public static class ActivityOptionsImpl extends ActivityOptionsCompat {
        public final ActivityOptions mActivityOptions;

        public ActivityOptionsImpl(ActivityOptions activityOptions) {
            this.mActivityOptions = activityOptions;
        }

        @Override
        public ActivityOptionsCompat setPendingIntentBackgroundStartMode(int mode) {
            // From API 34 the mode goes straight to the platform setter, and no other call is
            // made.
            if (Build.VERSION.SDK_INT >= 34) {
                this.mActivityOptions.setPendingIntentBackgroundActivityStartMode(mode);
                return this;
            }

            // API 33 takes only a yes/no flag: mode 2 turns launching off and any other mode
            // leaves it on. Below 33 nothing is set, but this is still returned for chaining.
            if (Build.VERSION.SDK_INT >= 33) {
                boolean allowed = true;
                if (mode == 2) {
                    allowed = false;
                }
                this.mActivityOptions.setPendingIntentBackgroundActivityLaunchAllowed(allowed);
            }
            return this;
        }

        @Override
        public Bundle toBundle() {
            return this.mActivityOptions.toBundle();
        }
    }
}
