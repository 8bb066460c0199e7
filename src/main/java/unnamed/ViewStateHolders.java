/*
 * Returns the single ViewTargetRequestManager kept in a view's tag, creating and registering it on
 * first use.
 */
package unnamed;

import android.view.View;

public final class ViewStateHolders {
    public static final ViewTargetRequestManager getOrCreateAttachTracker(View targetView) {
        ViewTargetRequestManager manager;

        ViewTargetRequestManager manager2 = null;
        Object tag = targetView.getTag(ViewIds.primaryId);
        if (tag instanceof ViewTargetRequestManager manager3) {
            manager2 = manager3;
        }

        // Fast path without locking: a manager already in the tag is returned directly.
        if (manager2 != null) {
            return manager2;
        }

        // Re-check under the view lock so only one tracker gets attached
        synchronized (targetView) {
            ViewTargetRequestManager res = null;
            Object lockedTag = targetView.getTag(ViewIds.primaryId);
            if (lockedTag instanceof ViewTargetRequestManager tracker) {
                res = tracker;
            }

            // The new manager is registered as an attach-state listener and stored in the tag, so
            // later calls find and reuse it instead of adding a second listener.
            if (res == null) {
                res = new ViewTargetRequestManager(targetView);
                targetView.addOnAttachStateChangeListener(res);
                targetView.setTag(ViewIds.primaryId, res);
            }

            manager = res;
        }

        return manager;
    }
}
