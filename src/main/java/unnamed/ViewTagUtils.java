/*
 * Keeps a CallbackRegistry per view in a view tag, created on first access so later calls reuse
 * it. stopAll dispatches the registry of every view that allViews yields for a root.
 * stopAllInGroup does the same for each view getChildren yields. Both attach a fresh registry to
 * views that had none.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewTagUtils {
    public static final int STATE_TAG_KEY = TagIds.STATE_KEY;
    public static final int FLAG_TAG_KEY = TagIds.FLAG_KEY;

    public static CallbackRegistry getOrCreateState(View view) {
        CallbackRegistry state = (CallbackRegistry) view.getTag(STATE_TAG_KEY);
        if (state == null) {
            state = new CallbackRegistry();
            view.setTag(STATE_TAG_KEY, state);
        }

        return state;
    }

    public static void setFlag(View view, boolean flag) {
        // The boolean is boxed to a Boolean when stored as a tag.
        view.setTag(FLAG_TAG_KEY, flag);
    }

    public static void stopAll(View root) {
        for (Iterator<View> iterator = ViewUtilsKt.allViews(root).iterator(); iterator.hasNext();) {
            final View view = iterator.next();
            getOrCreateState(view).dispatch();
        }
    }

    public static void stopAllInGroup(ViewGroup view) {
        for (Iterator<View> iterator = ViewGroupUtils.getChildren(view).iterator(); iterator.hasNext();) {
            View v = iterator.next();
            getOrCreateState(v).dispatch();
        }
    }
}
