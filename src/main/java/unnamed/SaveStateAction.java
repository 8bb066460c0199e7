/*
 * Bar action for the SAVE position; on click it resets the host's CacheController and ignores both
 * visibility flags, after null-checking the context and host.
 */
package unnamed;

import android.content.Context;

public final class SaveStateAction extends ItemClickHandler {
    public final BarPosition mode = BarPosition.SAVE;

    @Override
    public BarPosition createViewModel() {
        return mode;
    }

    @Override
    public void dispatchEvent(Context context, ActionContext moduleHost, boolean isComposeVisible, boolean isMagicVisible) {
        context.getClass();
        moduleHost.getClass();
        moduleHost.requireComponent(CacheController.class).reset();
    }
}
