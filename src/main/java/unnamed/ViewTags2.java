/*
 * Stores a tag value on a view under a fixed resource id, and fails on a null view.
 */
package unnamed;

import android.view.View;

public final class ViewTags2 {
    public static final void setTag(View view, ViewTagValue tag) {
        view.getClass();
        view.setTag(MuteIds.resourceId, tag);
    }
}
