/*
 * Attaches the given SavedStateOwner to a view as a tag under the ViewTreeIds.savedStateOwner key.
 */
package unnamed;

import android.view.View;

public final class ViewTagKt {
    public static final void setViewTag(View view, SavedStateOwner savedStateOwner) {
        view.setTag(ViewTreeIds.savedStateOwner, savedStateOwner);
    }
}
