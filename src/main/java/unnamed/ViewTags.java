/*
 * Stores a TagPayload on a view under the fixed key ViewIdsB.ID_SEVEN.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class ViewTags {

    public static final void bindTag(@NonNull View view, @NonNull TagPayload tag) {
        view.setTag(ViewIdsB.ID_SEVEN, tag);
    }


}
