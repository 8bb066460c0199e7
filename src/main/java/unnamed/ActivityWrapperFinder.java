/*
 * Adapts an Activity that is not itself a ViewFinder, resolving each id through the activity's own
 * view lookup.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class ActivityWrapperFinder implements ViewFinder {
    public final Activity activity;

    public ActivityWrapperFinder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public <T extends View> T findView(int id) {
        return this.activity.findViewById(id);
    }
}
